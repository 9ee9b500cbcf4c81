/*
 * Settings screen that controls how the recent-calls list is grouped and what it includes.
 * onCreate reads stored values from settings.sharedPreferences (and CallPreferences for the
 * full-log option) to set a radio group and several switches. It then attaches a separate listener
 * object to each control, passing this activity in. When TrialManager reports the trial as locked,
 * it also builds and loads a banner ad. The retention dialog writes its choice straight to
 * preferences and refreshes the summary text. updateGroupingOptionsState and
 * broadcastRecentsUpdate are public, so they can be called from outside the class.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.backup2.TrialManager
import ui.base.BaseActivity
import app.calls.ui.AnalyticsLogger
import app.calls.ui.AdLoadFailureListener
import app.settings.BlockedCallsToggleListener
import app.settings.CallCounterToggleListener
import app.settings.GroupByCheckListener
import app.settings.GroupCallsByInjectingActivity
import app.settings.MissedCallsToggleListener
import app.settings.ShowAllLogsToggleListener
import app.ui.binding.GroupCallsByBinding
import app.util.AdSizeProvider
import app.util.CallPreferences
import utils.ViewUtils
import utils.show
import ads3.FullScreenAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

class GroupCallsBy : GroupCallsByInjectingActivity() {
    private lateinit var binding: GroupCallsByBinding

    /**
     * Stays null unless the trial-locked branch in onCreate creates it.
     */
    private var adView: AdView?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GroupCallsByBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The banner container is only filled and made visible in this branch; otherwise it keeps
        // its layout visibility.
        if(TrialManager.isTrialLocked()){
            if (adView == null){
                adView =AdView(this)
                adView!!.adUnitId = JoltHelpers.JoltConfigValues.getString("uq_group_calls_by")
                adView!!.adListener = AdLoadFailureListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this)
                adView!!.setAdSize(adSize)
            }
            // A failure while loading is logged under "BannerLoadingError" and does not stop the
            // rest of onCreate from running.
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            }catch (ex: Exception){
                AnalyticsLogger.logError("BannerLoadingError",ex)
            }
            binding.adViewContainer.show()
        }

        // Pads the root view by the system bar insets so content is not drawn under them, and
        // returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left,
                right =  systemBars.right, bottom = systemBars.bottom, top = systemBars.top)
            
            insets
        }
        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.group_calls_by))
        val g1 = binding.groupingRadio

        // A null preference falls back to GRP_BY_DATE. A stored value matching none of the three
        // branches leaves no radio button checked.
        when(settings.sharedPreferences.getString("RECENT_CALLS_GRP_BY", "GRP_BY_DATE") ?: "GRP_BY_DATE"){
            "GRP_BY_DATE" -> binding.groupingRadio.check(R.id.by_date)
            "GRP_BY_NONE" -> binding.groupingRadio.check(R.id.by_none)
            "GRP_BY_CONTACTS" -> binding.groupingRadio.check(R.id.by_contacts)
        }

        // The listener is attached only after the stored choice is checked, so restoring that
        // choice does not fire it.
        g1.setOnCheckedChangeListener(GroupByCheckListener(this))

        // Each switch gets its stored state before its listener is set, so the initial assignment
        // does not trigger a save.
        binding.groupMissedCalls.apply {
            isChecked = settings.sharedPreferences.getBoolean("GROUP_MISSED_CALLS",false)
            setOnCheckedChangeListener(MissedCallsToggleListener(this@GroupCallsBy))
        }
        binding.callsCounter.apply {
            isChecked = settings.sharedPreferences.getBoolean("CALLS_COUNTER",false)
            setOnCheckedChangeListener(CallCounterToggleListener(this@GroupCallsBy))
        }

        binding.showAllCallLogs.apply {
            // This option is read through CallPreferences rather than directly from the shared
            // preferences used by the other switches.
            isChecked = CallPreferences.hasUnlimitedCallLog(this@GroupCallsBy)
            setOnCheckedChangeListener(ShowAllLogsToggleListener(this@GroupCallsBy))
        }
        
        binding.showBlockedCalls.apply {
            // Defaults to true when unset, while the other switches default to false.
            isChecked = settings.sharedPreferences.getBoolean("BLOCKED_CALLS_IN_RECENT", true)
            setOnCheckedChangeListener(BlockedCallsToggleListener(this@GroupCallsBy))
        }
        
        binding.deletedLogsRetention.setOnClickListener { showRetentionDialog() }

        // Applies the dependent enabled state and the summary text once every control has been
        // initialised.
        updateGroupingOptionsState()
        updateRetentionSummary()
    }

    // How long recently deleted calls are kept (RECENT_TRASH_RETENTION, read by the daily clean-up)
    private fun showRetentionDialog() {
        // Index-aligned with the two dialog labels below, so which maps directly to the stored
        // value.
        val values = arrayOf("30_days", "never")
        // An unrecognised stored value gives -1, and the dialog then opens with no item selected.
        val current = values.indexOf(settings.sharedPreferences.getString("RECENT_TRASH_RETENTION", "30_days"))
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
            .setSingleChoiceItems(arrayOf(getString(R.string.trash_retention_30_days), getString(R.string.trash_retention_never)), current) { dialog, which ->
                settings.sharedPreferences.edit().putString("RECENT_TRASH_RETENTION", values[which]).apply()
                // apply() updates the in-memory preferences at once, so the summary reads the new
                // value even though the disk write is asynchronous.
                updateRetentionSummary()
                dialog.dismiss()
            }.show()
    }

    private fun updateRetentionSummary() {
        val retention = settings.sharedPreferences.getString("RECENT_TRASH_RETENTION", "30_days") ?: "30_days"
        // Every value other than "never", including unknown ones, shows the 30-day label.
        val text = when (retention) {
            "never" -> getString(R.string.trash_retention_never)
            else -> getString(R.string.trash_retention_30_days)
        }
        binding.deletedLogsRetentionSummary.text = getString(R.string.recently_deleted_retention_summary, text)
    }

    /**
     * Grouping missed calls only matters when some grouping is active. Under GRP_BY_NONE the
     * switch is disabled and drawn at half opacity.
     */
    fun updateGroupingOptionsState() {
        val groupingMode = settings.sharedPreferences.getString("RECENT_CALLS_GRP_BY", "GRP_BY_DATE") ?: "GRP_BY_DATE"
        val isEnabled = groupingMode != "GRP_BY_NONE"

        binding.groupMissedCalls.isEnabled = isEnabled
        binding.groupMissedCalls.alpha = if (isEnabled) 1.0f else 0.5f
    }

    fun broadcastRecentsUpdate() {
        // Sends a local "RECENTS_UPDATED" broadcast, then requests a full-screen ad using a
        // remote-config unit id and a placement label.
        ViewUtils.getLocalBroadcastManager(this).sendBroadcast(android.content.Intent("RECENTS_UPDATED"))
        
        showFullScreenAd( 
            JoltHelpers.JoltConfigValues.getString("uq_calls_group_by"), 
            "FS_AD_RECENT_LIST_SETTINGS"
        )
    }
}
