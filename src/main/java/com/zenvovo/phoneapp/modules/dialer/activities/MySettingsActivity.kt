/*
 * Hosts the settings screens, starting with JoltSettingsFragment in the content frame. When a
 * preference names a fragment, the matching subpage is pushed onto the back stack, and the toolbar
 * title follows the fragment on top. When TrialManager reports a locked trial, a banner AdView is
 * also added to the toolbar layout and loaded. The dispatcher callback, the onBackPressed override
 * and the toolbar home button each pop one back-stack entry while any exist; otherwise the first
 * two leave the screen and the home button defers to the superclass. An instance of
 * MySettingsBackStackListener is registered with the fragment manager.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AppearanceFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AutoRedialSetting
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.CallSIMFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.ConfigurationFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.JoltSettingsFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.MiscellaneousSettingsFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.OthersFragment
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import ads3.FullScreenAdManager
import app.ui.binding.MetadataCacheBinding
import app.util.AdSizeProvider
import app.util.EdgeToEdge
import utils.show
import app.calls.ui.AnalyticsLogger
import app.backup2.TrialManager
import ui.base.BaseActivity
import app.calls.ui.AdLoadFailureListener
import app.dialer.listeners.MySettingsBackStackListener

class MySettingsActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Assigned in onCreate, so updateTitle must not run before then.
     */
    private lateinit var binding: MetadataCacheBinding
    /**
     * Stays null unless the trial is locked.
     */
    private var adView: AdView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Zero back-stack entries means the root page is showing; otherwise the fragment in the
     * content frame picks the title, e.g. after opening AutoRedialSetting the count is 1 and the
     * title becomes auto_redial, while unlisted fragment types and a null fragment fall back to
     * the settings title.
     */
    fun updateTitle() {
        with(supportFragmentManager) {
            if (backStackEntryCount == DEFAULT_INDEX)
                binding.toolbar.toolbar.title = getString(R.string.settings)

            else
                findFragmentById(binding.contentFrame.id).let {

                    binding.toolbar.toolbar.title = when (it) {
                        is AppearanceFragment -> getString(R.string.appearance)
                        is ConfigurationFragment -> getString(R.string.jolt_configuration)
                        is AutoRedialSetting -> getString(R.string.auto_redial)
                        is CallSIMFragment -> getString(R.string.call_sim_ringtones)
                        is OthersFragment -> getString(R.string.others)
                        is MiscellaneousSettingsFragment -> getString(R.string.miscellaneous_settings)
                        else -> getString(R.string.settings)

                    }
                }
        }
    }

    /**
     * Called when a preference that names a fragment is clicked; returning true tells the
     * preference framework the navigation has been handled. The preference's extras become the new
     * fragment's arguments, and the calling fragment is set as its target with request code 0.
     */
    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference,
    ): Boolean {
        val args = pref.extras
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment ?: ""
        )
        fragment.arguments = args
        fragment.setTargetFragment(caller, 0)
        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.commit {
            // The first two animations apply when the page is pushed, the last two when it is
            // popped.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            replace(binding.contentFrame.id, fragment)
            // Each opened subpage adds exactly one entry, so backStackEntryCount equals the number
            // of open subpages.
            addToBackStack(null)
        }
        return true
    }

    /**
     * Uses the same pop-or-leave rule as the dispatcher callback registered in onCreate.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > DEFAULT_INDEX) {
            supportFragmentManager.popBackStack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
        updateTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetadataCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(root = binding.root)
        if (TrialManager.isTrialLocked()) {
            // The null check keeps a single AdView per activity instance.
            if (adView == null) {
                adView = AdView(this)
                // The ad unit id is read through JoltHelpers.JoltConfigValues under the key
                // "uq_setting_page".
                adView?.adUnitId = JoltHelpers.JoltConfigValues.getString("uq_setting_page")
                adView?.adListener = AdLoadFailureListener()
                binding.toolbarLayout.addView(adView)
                // The ad size must be set before the load below.
                adView?.setAdSize(AdSizeProvider.getAdSize(this))
            }

            // A failing banner load is only logged, so the settings screen still opens.
            try {
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, AdRequest.Builder().build())
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            // The toolbar layout holding the banner is made visible only in this locked-trial
            // branch.
            binding.toolbarLayout.show()
        }
        // The root page is not added to the back stack, so it is the zero-entry state that
        // updateTitle maps to the settings title.
        supportFragmentManager.commit {
            replace(binding.contentFrame.id, JoltSettingsFragment())

        }
        setupToolbar(binding.toolbar.toolbar,
            getString(R.string.settings))

        val listener = MySettingsBackStackListener(this)
        supportFragmentManager.addOnBackStackChangedListener(listener)
        // With no entries left, the callback disables itself before re-dispatching, so the press
        // reaches the next handler instead of looping back into this one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > DEFAULT_INDEX) {
                    supportFragmentManager.popBackStack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
                updateTitle()
            }
        })

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button pops only when a subpage is open; on the root page the superclass
        // handles it.
        if (item.itemId == android.R.id.home && supportFragmentManager.backStackEntryCount > DEFAULT_INDEX) {
            supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
