/*
 * Exposes the shared activity list from ActivityConstants through the Catalog interface, along
 * with English and German display names for the catalog.
 */
package app.catalog;

import java.util.List;
import java.util.Map;

import iu.Pair;
import ju.e0_2;
import vq.Catalog;
import xq.Activity2;

/**
 * A catalog of all {@link Activity2}'s.
 */
public final class ActivityCatalog implements Catalog
{
	@Deprecated
	public static final List<Activity2> ACTIVITIES = ActivityConstants.ACTIVITIES;

	/**
	 * Points to the same list as the static field, so both always return identical contents.
	 */
	private final List<Activity2> activities = ACTIVITIES;

	@Override
	public final List<Activity2> getActivities()
	{
		return this.activities;
	}

	@Override
	public final Map<String, String> getLocalizedNames()
	{
		return e0_2.g(
			new Pair<>( "en", "Activities" ),
			new Pair<>( "de", "Aktivitäten" ) );
	}
}
