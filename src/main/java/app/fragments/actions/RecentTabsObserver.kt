/*
 * Rebuilds the recents list each time the observed calls change. It syncs the adapter's style, may
 * insert affiliate ads, then adds date labels and submits the mixed list. The adapter therefore
 * receives RecentCall, AffiliateAd and String items in one list, while the placeholder depends
 * only on the raw calls.
 */
package app.fragments.actions

import androidx.lifecycle.Observer
import app.backup2.TrialManager
import models.RecentCall
import utils.ViewUtils
import calls.ContactCallHelper
import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import com.zenvovo.phoneapp.data.model.AffiliateAd
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

public class RecentTabsObserver(
    private val fragment: RecentTabFragment
) : Observer<List<RecentCall>?> {
    override fun onChanged(value: List<RecentCall>?) {
        val calls = value.orEmpty()
        // Setting the adapter to null and back makes the RecyclerView drop its views and bind them
        // again, so rows drawn in the old style are redrawn.
        if (fragment.settings.getRecentsStyle() != fragment.adapter?.recentsStyle) {
            val recyclerview = fragment.binding.list
            recyclerview.adapter = null
            recyclerview.adapter = fragment.adapter
        }
        fragment.adapter?.recentsStyle = fragment.settings.getRecentsStyle()

        val enableAd = fragment.settings.sharedPreferences.getInt("no_of_affiliate_ads", 0) > 0
                && JoltHelpers.JoltConfigValues.getBoolean("affiliate_enabled")
        // Ads need all four conditions together: a locked trial, at least 4 calls, a positive
        // no_of_affiliate_ads preference and the affiliate_enabled remote flag.
        val isTrailLock = TrialManager.isTrialLocked() && calls.size >= 4 && enableAd
        // An affiliate ad follows every fourth call
        var updatedList: List<Any?> = if (isTrailLock) {
            val withAds = ArrayList<Any?>()
            calls.forEachIndexed { index, item ->
                withAds.add(item)
                // With 9 calls, ads land after indices 3 and 7, giving 11 items; the ninth call
                // gets no ad after it.
                if ((index + 1) % 4 == 0) {
                    withAds.add(AffiliateAd())
                }
            }
            withAds
        } else {
            calls
        }
        var lastDate = ""
        try {
            val mixedList = ArrayList<Any?>()
            updatedList.forEach { event ->
                if (event is RecentCall) {
                    // A label goes before the first call and before each call whose label differs
                    // from the last one added. Ads neither get a label nor reset it, so a run of
                    // same-day calls split by an ad keeps a single label.
                    val currentDate =
                        ContactCallHelper.getDateLabel(event.date, fragment.requireContext())
                    if (lastDate.isNotEmpty()) {
                        if (currentDate != lastDate){
                            mixedList.add(currentDate)
                            lastDate = currentDate
                        }
                    } else {
                        mixedList.add(currentDate)
                        lastDate = currentDate
                    }
                }
                mixedList.add(event)
            }
            // If labeling throws, updatedList stays the list with ads but no labels, and the
            // partly built mixedList is dropped.
            updatedList = mixedList
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
        fragment.adapter?.submitList(updatedList, RecentListCallback(fragment, 0))
        // The placeholder follows the raw calls, so it shows exactly when no calls arrived,
        // whatever ads or labels were added.
        ViewUtils.beVisibleIf(fragment.binding.placeholder.root, calls.isEmpty())
    }
}
