/*
 * Shows a three-column grid of eight personalization options under a preview frame that cycles
 * through three fragments with a fade. onStart calls scheduleSlide(true), which shows a page at
 * once and arms a two-second Timer whose task is posted back to the UI thread. showNextPage
 * replaces the fragment for pageIndex, advances the index and re-arms the timer, so slideTimer and
 * pageIndex form the state shared by the cycle. onStop cancels the timer. When the trial is
 * locked, a banner ad is also created and loaded below the grid.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.PersonalizationMenu
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import ads3.FullScreenAdManager
import app.calls.ui.AnalyticsLogger
import app.backup2.TrialManager
import ui.base.BaseActivity
import extensions.visible
import app.ui.listeners.ActionInvoker
import app.ui.listeners.ActivityBinderFactory
import app.ui.screens.ActiveCallFragment
import app.ui.screens.AppIconFragment
import app.ui.screens.HomeScreenFragment
import settings.BaseSheetFragment
import app.settings.PersonalizeJoltDelayedTask
import app.util.AdSizeProvider
import util.edgeToEdge
import util.isActivityGone
import java.util.Timer
import java.util.TimerTask

class PersonalizeJoltActivity : BaseActivity() {
    /**
     * Holds the single pending timer, or null while the activity is stopped.
     */
    private var slideTimer: Timer? = null
    /**
     * Index of the next preview page to show; it reaches pageCount after the last page and is
     * wrapped back to 0 on the next call.
     */
    private var pageIndex = 0
    private val pageCount = 3
    private var adView: AdView? = null
    /**
     * Unsynchronized lazy is enough because the binding is only touched from lifecycle callbacks
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, ActivityBinderFactory(this, 2))
    private val menuAdapter by lazy(LazyThreadSafetyMode.NONE, ActionInvoker(this, 2))

    companion object {
        const val defaultIndex = 0
    }

    // Restarts the two-second timer that advances the preview pages.
    private fun scheduleSlide(immediate: Boolean) {
        // Returns early when isActivityGone reports the activity gone, so no page is shown and no
        // timer is armed.
        if (isActivityGone(this)) return
        if (immediate) showNextPage()
        // When immediate is true, showNextPage has already armed a timer through its nested
        // scheduleSlide(false). This cancel drops that timer, so exactly one timer stays pending.
        // A cancelled java.util.Timer cannot schedule again, so a new one is built below.
        slideTimer?.cancel()
        slideTimer = null
        slideTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own background thread, and fragment
                    // transactions must run on the main thread, so the work is posted with
                    // runOnUiThread.
                    runOnUiThread(PersonalizeJoltDelayedTask(this@PersonalizeJoltActivity))
                }
            }, 2000)
        }
    }

    private fun showNextPage() {
        if (isActivityGone(this)) return
        try {
            // Wraps the index. For example, after pages 0, 1 and 2 the index is 3, so it is reset
            // to 0 and HomeScreenFragment is shown again.
            pageIndex = if (pageIndex >= pageCount) 0 else pageIndex
            // commit from fragment-ktx schedules the transaction asynchronously rather than
            // running it immediately.
            supportFragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                )
                replace(
                    R.id.previewFrame,
                    when (pageIndex) {
                        1 -> {
                            AppIconFragment()
                        }

                        2 -> {
                            ActiveCallFragment()
                        }

                        else -> {
                            // Index 0, and any value the wrap did not catch, falls back to the
                            // home screen preview.
                            HomeScreenFragment()
                        }
                    },
                    null,
                )
            }
            // The index is advanced only after the transaction is queued, so a failed replace
            // leaves it on the same page.
            pageIndex++
            scheduleSlide(false)
        } catch (e: Exception) {
            // An exception is only printed. Because scheduleSlide is then skipped, no new timer is
            // armed by this call.
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.edgeToEdge(true, 53)
        setupToolbar(binding.toolbar.toolbar, getString(R.string.personalize_jolt))
        binding.recycler.apply {
            // With three columns, the eight menu items fill rows of 3, 3 and 2.
            layoutManager = GridLayoutManager(this@PersonalizeJoltActivity, 3)
            adapter = menuAdapter
        }
        menuAdapter.submitList(
            listOf(
                PersonalizationMenu("PM_ID_FONT", getString(R.string.app_font), R.drawable.text_fields_24dp),
                PersonalizationMenu("PM_ID_APP_ICON", getString(R.string.app_icon), R.drawable.category_fill),
                PersonalizationMenu("PM_ID_COLORS", getString(R.string.color), R.drawable.palette_fill_w200),
                PersonalizationMenu("PM_ID_TABS", getString(R.string.tabs), R.drawable.shelf_auto_hide),
                PersonalizationMenu("PM_ID_AVATAR", getString(R.string.contact_avatar), R.drawable.account_circle_fill),
                PersonalizationMenu("PM_ID_THEME", getString(R.string.theme), R.drawable.dark_mode_fill),
                PersonalizationMenu("PM_ID_BLUR", getString(R.string.call_screen_blur), R.drawable.blur_on_fill),
                PersonalizationMenu("PM_ID_TINT", getString(R.string.call_screen_tint), R.drawable.split_scene_up),
            )
        )

        if (TrialManager.isTrialLocked()) {
            // A fresh activity has no banner yet, so the AdView is built once per instance and
            // added to adContainer before it is sized.
            if (adView == null) {
                adView = AdView(this)
                adView?.adUnitId = JoltHelpers.getAdUnitId("uq_personalize_jolt_banner")
                adView?.adListener = BaseSheetFragment()
                binding.adContainer.addView(adView)
                // The ad size is set before the load below, because an AdView needs a size before
                // it can load.
                adView?.adSize = AdSizeProvider.getAdSize(this@PersonalizeJoltActivity)
            }
            try {
                // Any exception from the load is sent to AnalyticsLogger under
                // "BannerLoadingError" instead of crashing the screen.
                FullScreenAdManager.loadBanner(adView, AdRequest.Builder().build())
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }

            // The ad container is made visible only in the locked-trial case.
            binding.adContainer.visible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the slideshow each time the screen becomes visible again.
        scheduleSlide(true)
    }

    override fun onStop() {
        super.onStop()
        // Stops the cycle while the screen is hidden, so no fragment commit runs after the state
        // has been saved. A commit at that point would throw IllegalStateException.
        slideTimer?.cancel()
        slideTimer = null
    }

}
