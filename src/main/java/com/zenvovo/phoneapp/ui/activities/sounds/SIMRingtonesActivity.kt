/*
 * Shows one row per SIM account with its current ringtone title and a slot-specific icon, plus a
 * card that reports ringing problems. onCreate sets the layout, inflates the issue stub into
 * issueUi and builds the SIM rows once. onResume rebuilds the issue list every time the screen
 * returns, so a permission granted in system settings removes its issue. Only the first issue's
 * text, icon and button label are shown, next to a count of all issues. issueUi must be bound in
 * onCreate before refreshIssues runs.
 */
package com.zenvovo.phoneapp.ui.activities.sounds

import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import callbacks.SettingsResultCallback
import com.zenvovo.phoneapp.R
import app.ui.binding.IssueCardBinding
import app.util.applyEdgeToEdge
import databinding.IssueItemBinding
import databinding.SimRingtonesBinding
import ringtone.RingerSupportChecker
import utils.accentColor
import utils.applyTint
import utils.logDebug
import utils.setVisible
import app.ui.listeners.DispatchClickListener
import app.backup2.RingtoneHelper
import app.ringtone.BaseSimRingtonesActivity
import ringtone.NumberChooserListener
import app.ringtone.RingingIssues
import ringtone.SettingsContract
import calls.ContactCallHelper

class SIMRingtonesActivity : BaseSimRingtonesActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Created on first access, which is binding.root in onCreate; later accesses reuse the same
     * inflated views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SimRingtonesBinding.inflate(layoutInflater)
    }
    lateinit var issueUi: IssueCardBinding
    lateinit var joltRingtoneHelper: RingtoneHelper
    var pendingLabel = ""

    private val supportChecker by lazy(LazyThreadSafetyMode.NONE) { RingerSupportChecker(this) }

    val settingsLauncher = registerForActivityResult(
        SettingsContract(),
        SettingsResultCallback(this)
    )

    /**
     * Filled from scratch by refreshIssues, and the order of additions decides which issue the
     * card displays.
     */
    val issues = ArrayList<RingingIssues>()

    fun refreshIssues() {
        // Clearing first keeps repeated onResume calls from stacking duplicate entries.
        issues.clear()

        //DUAL SIM
        if (supportChecker.hasDualSimRingerIssue()) {
            issues.add(
                RingingIssues(
                    R.string.not_supported,
                    "RINGER_SYSTEM",
                    R.string.dual_sim_ringer_issue,
                    R.drawable.mobile_sound_2,
                    R.string.fix_now
                )
            )
        }

        //WRITE
        if (!Settings.System.canWrite(this)) {
            // canWrite stays false until the user grants modify-system-settings to this app, so
            // this entry disappears on the next resume after granting.
            issues.add(
                RingingIssues(
                    R.string.permission_required,
                    "WRITE_SETTINGS",
                    R.string.write_settings_allow,
                    R.drawable.ring_volume_fill,
                    R.string.allow_now
                )
            )
        }

        // With two issues the count uses dynamic_issue_found formatted with 2; with exactly one it
        // uses the fixed one_issue_found string.
        if (issues.isNotEmpty()) {
            issues.first().let { first ->
                (issueUi.issueCard as IssueItemBinding).title.setText(getString(first.title))
                (issueUi.issueCard as IssueItemBinding).message.setText(getString(first.message))
                (issueUi.issueCard as IssueItemBinding).icon.setImageResource(first.icon)
                (issueUi.issueFixButton).setText(getString(first.btnText))
                (issueUi.issueCount as TextView).setText(
                    if (issues.size == 1) getString(R.string.one_issue_found)
                    else getString(
                        R.string.dynamic_issue_found,
                        issues.size
                    )
                )
            }
        }

        // An empty list hides the whole card; text from an earlier run stays in the views but is
        // not visible.
        issueUi.root.setVisible(issues.isNotEmpty())
    }

    fun loadSimCards() {
        // Existing rows are removed first so that a repeat call does not list any SIM twice.
        binding.simList.removeAllViews()
        ContactCallHelper.getSimAccounts(this).forEach {
            logDebug("Handle ID - ${it.id}")
            val ringtoneUri = joltRingtoneHelper.getRingtoneUri(it.id)
            val item = layoutInflater.inflate(R.layout.item_sim_ringtone, null, false)
            // Each required child view is looked up by ID, and a row layout missing one throws
            // with that view's resource name.
            val icon = ViewBindings.findChildViewById<ImageView>(item, R.id.icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + item.resources.getResourceName(R.id.icon)
                )
            val simLabel = ViewBindings.findChildViewById<TextView>(item, R.id.simLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + item.resources.getResourceName(R.id.simLabel)
                )
            val simName = ViewBindings.findChildViewById<TextView>(item, R.id.simName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + item.resources.getResourceName(R.id.simName)
                )
            // Each row gets its own listener holding the SIM account it was built from.
            item.setOnClickListener(
                NumberChooserListener(
                    act = this,
                    sim = it
                )
            )
            simName.text = it.label
            val rTitle = joltRingtoneHelper.getRingtoneTitle(ringtoneUri)
            // A null title from the helper falls back to the generic system ringtone label.
            simLabel.text = rTitle ?: getString(R.string.system_ringtone)

            // Slot index 1 and 2 get numbered icons; any other index, such as 0, uses the generic
            // SIM card drawable.
            val simDrawable = when (it.slotIndex) {
                1 -> ContextCompat.getDrawable(
                    this,
                    R.drawable.dual_sim_1_line
                )

                2 -> ContextCompat.getDrawable(
                    this,
                    R.drawable.dual_sim_2_line
                )

                else -> ContextCompat.getDrawable(this, R.drawable.sim_card_2_fill)
            }
            // Only a positive color value is used; a color of 0 or any negative value falls back
            // to the app accent color for the tint.
            val theme = it.color.takeIf { it > 0 } ?: accentColor(this)
            icon.setImageDrawable(simDrawable)
            applyTint(icon, theme)
            binding.simList.addView(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)
        setupToolbar(binding.appBar.toolbar, getString(R.string.sim_ringtones))
        // A stub can be inflated only once, so the resulting binding is kept for refreshIssues.
        issueUi = IssueCardBinding.bind(binding.issuesStub.inflate())
        issueUi.issueFixButton.setOnClickListener(DispatchClickListener(this, 4))
        loadSimCards()
    }

    override fun onResume() {
        // Issues are recomputed before super.onResume each time the screen comes back to the
        // front.
        refreshIssues()
        super.onResume()
    }
}
