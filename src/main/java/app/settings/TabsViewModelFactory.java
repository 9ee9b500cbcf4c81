/*
 * Function0 whose invoke builds a TabAdapter for the held activity with a TabToggleCallback and a
 * drag lambda. The lambda fetches the activity's touch helper only when a drag starts, calls
 * startDrag on the given holder, and returns Unit.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import app.ui.adapter.TabAdapter;
import kotlin.jvm.functions.Function0;

public final class TabsViewModelFactory implements Function0<TabAdapter> {
  public final TabsActivity activity;

  @Override
public final TabAdapter invoke(){
    int n = TabsActivity.defaultIndex;
    TabsActivity i = activity;
    TabAdapter n2 = new TabAdapter(i, new TabToggleCallback(i), holder -> { i.getTouchHelper().startDrag(holder); return kotlin.Unit.INSTANCE; });
    return n2;
  }

  public TabsViewModelFactory(TabsActivity key) {
    this.activity = key;
  }
}
