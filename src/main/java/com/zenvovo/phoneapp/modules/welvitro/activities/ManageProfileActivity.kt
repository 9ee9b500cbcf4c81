/*
 * Shows the user's profiles in a two-column grid with a toolbar, an add button, an issue card and,
 * while the trial is locked, a banner ad. onCreate wires the views, starts observing the profile
 * tables with observers that receive this activity, and handles any activation intent. Taps in the
 * list and the options sheet go through onAction, which works on selectedProfile; ringerProfile
 * drives the ringer checks. Both fields are read here but assigned elsewhere. refreshIssues runs
 * from onResume, after onCreate has bound issueUi, and rebuilds issueList, showing its first entry
 * on the issue card.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.db.initWelviTro
import com.zenvovo.phoneapp.modules.welvitro.db.initWelviTroSteps
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

import utils.ViewUtils

import ads3.FullScreenAdManager

import constants.ApiConstants

import app.util.AdSizeProvider
import app.util.EdgeToEdge
import utils.canScheduleExactAlarms2
import utils.applyTypeface
import utils.logMessage as debugLog

import app.ui.listeners.ActivityClickListener

import app.ui.binding.IssueCardBinding
import app.ui.binding.ProfileCardBinding
import databinding.IssueItemBinding
import android.widget.TextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.calls.ui.AdLoadFailureListener
import app.welvitro.ui.AlarmPermissionDialog
import app.welvitro.ui.ActivateProfileDialog
import app.welvitro.ui.DeactivateProfileConfirmDialog
import app.welvitro.ui.DeactivateProfileDialog
import app.welvitro.ui.DeleteProfileDialogBuilder
import app.welvitro.ui.DialogOrSearchClickListener
import app.welvitro.ui.PopupMenuClickListener
import app.welvitro.ui.ProfileSelectedHandler
import app.welvitro.ui.ToolbarMenuClickListener
import profile.isRingerSetToSystem
import app.welvitro.ui.ProfileUpdateCallback
import app.welvitro.ui.ManageProfilesObserver
import app.welvitro.ui.TimeExpiredDialog

import app.backup2.TrialManager

import adapters.ProfilesAdapter
import ui.base.BaseActivity

import app.ringtone.RingingIssues

import app.profile.ProfileOptionsSheet.ActionListener
import app.profile.ProfileOptionsSheet.ProfileAction

import profile.ProfileSaver

import app.calls.ui.AnalyticsLogger

class ManageProfileActivity : BaseActivity(), ActionListener {
    /**
     * Bound first in onCreate; every later view access goes through it, so touching it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ui: ProfileCardBinding
    /**
     * Bound from the inflated stub in onCreate; refreshIssues and the fix button both depend on
     * it, and onResume always follows onCreate, so it is set by then.
     */
    lateinit var issueUi: IssueCardBinding
    /**
     * Created lazily on first use in onCreate, once the activity context exists; the second
     * argument gives two columns.
     */
    val gridLayout by lazy { GridLayoutManager(this, 2) }
    var adapter: ProfilesAdapter? = null
    /**
     * Cleared and refilled by every refreshIssues call; the order of entries matters because only
     * the first is shown on the card.
     */
    val issueList = arrayListOf<RingingIssues>()
    /**
     * Target of onAction and showActivationDialog; while null, edit, shortcut, delete and
     * activation do nothing.
     */
    var selectedProfile: Profile? = null
    /**
     * Only consulted together with the system-ringer setting, to decide whether the
     * ringing-management issue applies.
     */
    var ringerProfile: Profile? = null
    var bannerAd: AdView? = null
    var bannerShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any line that reads ui.
        ui = ProfileCardBinding.inflate(layoutInflater)
        setContentView(ui.root)
        ui.labelText.apply {
            applyTypeface("sans-serif-light", 1)
            EdgeToEdge.applyEdgeToEdge(ui.root, true)
        }
        // The optional SOURCE extra is logged as an event name; with no extra, or no app instance,
        // nothing is logged.
        intent?.extras?.getString("SOURCE", null)?.let { source ->
            AppClass.instance?.let { app ->
                debugLog("Analytics triggered $source")
                FirebaseAnalytics.getInstance(app).logEvent(source, null)
            }
        }

        Glide.with(this)
            .load(R.drawable.ic_undraw_empty_xct9)
            .into(ui.iconImage)
        AppClass.instance?.let { app ->
            debugLog("Analytics triggered SV_MANAGE_PROFILE")
            FirebaseAnalytics.getInstance(app).logEvent("SV_MANAGE_PROFILE", null)
        }
        ui.toolbar.toolbar.apply {
            setTitle(getString(R.string.manage_calls))
            inflateMenu(R.menu.manage_calls_menu)
            setOnMenuItemClickListener(ToolbarMenuClickListener(this@ManageProfileActivity))
            // Reads menu item 0, so it has to come after inflateMenu above; with an empty menu
            // getItem(0) would throw.
            this@ManageProfileActivity.setMenuItemVisible(true)
            setNavigationIcon(R.drawable.ic_arrow_back_outline)
            setNavigationOnClickListener { finish() }
        }

        ui.fab.setOnClickListener {
            startActivity(Intent(this, AddProfileActivity::class.java))
        }


        ui.recyclerList.layoutManager = gridLayout
        adapter = ProfilesAdapter(this, ProfileSelectedHandler(this))
        ui.recyclerList.adapter = adapter
        // Inflates the stub's layout here and binds it, so the issue card views are reachable
        // later from refreshIssues.
        issueUi = IssueCardBinding.bind(ui.emptyStub.inflate())
        issueUi.issueFixButton.setOnClickListener {
            // Mirrors the order in refreshIssues: when the ringer issue applies it is listed first
            // and shown on the card, so the button opens the ringer confirm dialog; otherwise it
            // opens the write-settings page for this package.
            if (settings.isRingerSetToSystem() && ringerProfile?.action == "action_manage_ringing") {
                showProfileDialog(isRinger = true)
            } else {
                startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, android.net.Uri.parse("package:$packageName")))
            }
        }
        ProfileSaver()
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop once it is destroyed.
        WelviTroDb.getDatabase(this).getProfileDao().getAllProfilesFlow().observe(this, ManageProfilesObserver(this))
        ProfileSaver()
        WelviTroDb.getDatabase(this).getProfileDao().observeActiveProfile()
            .observe(this, LiveDataObserverWrapper(ProfileUpdateCallback(this)))
        ui.subtitleText.setOnClickListener(PopupMenuClickListener(this, 0))
        ui.avatarImage.setOnClickListener(
            DialogOrSearchClickListener(
                this,
                0
            )
        )
        // Covers the launch intent, such as one from a pinned shortcut; onNewIntent covers later
        // intents sent to an existing instance.
        handleProfileIntent(intent = intent)

        WelviTroDb.getProfileStore(this)
        try {
            // Runs off the main thread in a scope not tied to the activity, so the work can
            // outlive the screen.
            CoroutineScope(Dispatchers.IO).launch { initWelviTro() }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            CoroutineScope(Dispatchers.IO).launch { initWelviTroSteps() }
            // Runs on the calling thread right after the launches and does not wait for the IO
            // coroutines to finish.
            WelviTroDb.updateActiveProfileStatus(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ui.titleText.setOnClickListener(
            ActivityClickListener(
                this,
                1
            )
        )

        try {

            intent?.extras?.getString("openingFor")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The banner is created only once, guarded by the null check, then added to the header,
        // sized, and sent a request; the header is shown even when loading fails.
        if (TrialManager.isTrialLocked()) {
            if (bannerAd == null) {
                bannerAd = AdView(this)
                // The ad unit id comes from the config value under this key.
                bannerAd?.adUnitId =
                    JoltHelpers.JoltConfigValues.getString("uq_manage_profile")
                bannerAd?.adListener = AdLoadFailureListener()

                ui.headerLayout.addView(bannerAd)
                bannerAd?.setAdSize(AdSizeProvider.getAdSize(this))
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(bannerAd, adRequest)
            } catch (e: Exception) {
                // Loading errors are logged instead of ending onCreate.
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            ViewUtils.show(ui.headerLayout)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleProfileIntent(intent)
    }

    /**
     * Activation checks selectedProfile inside showActivationDialog; the other branches skip
     * silently when it is null.
     */
    override fun onAction(action: ProfileAction) {
        when (action) {
            is ProfileAction.ActivateAction -> showActivationDialog()
            is ProfileAction.EditAction -> {
                selectedProfile?.apply {
                    val intent = Intent(this@ManageProfileActivity, EditProfileActivity::class.java)
                    intent.putExtra("profile", this)
                    startActivity(intent)
                }
            }

            is ProfileAction.ShortcutAction -> {
                selectedProfile?.apply {
                    // ShortcutManager exists from API 25, but pinning needs API 26; below 26
                    // nothing happens and no toast is shown.
                    val shortcutManager: ShortcutManager? = if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.N_MR1
                    ) {
                        getSystemService(ShortcutManager::class.java)
                    } else null

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcutManager != null) {
                        if (shortcutManager.isRequestPinShortcutSupported) {
                            val icon = getIcon(context = this@ManageProfileActivity)
                            // The profile id becomes the shortcut id, so pinning the same profile
                            // twice uses the same id.
                            val shortcutId = this.id.toString()


                            var shortcutData = ShortcutInfo.Builder(
                                this@ManageProfileActivity,
                                shortcutId
                            )
                                .setShortLabel(name).setLongLabel(getString(R.string.activate_profile))
                            // The shortcut reopens this activity with the activate action and the
                            // profile as JSON, which is the format handleProfileIntent reads back.
                            val intent = Intent(
                                this@ManageProfileActivity,
                                ManageProfileActivity::class.java
                            ).also { intent ->
                                intent.action = ApiConstants.ACTION_ACTIVATE_PROFILE
                                intent.putExtra("profile", Gson().toJson(this))
                            }
                            shortcutData = shortcutData.setIntent(intent)

                            // Turns the drawable into a bitmap: a BitmapDrawable's bitmap is used
                            // as is; any other drawable is drawn onto a new ARGB bitmap of its
                            // intrinsic size, e.g. a 48x48 vector gives 48x48, while a drawable
                            // with no intrinsic size (reported as -1) gets 1x1.
                            if (icon != null) {
                                var bitmap: Bitmap? = null
                                if (icon is BitmapDrawable && icon.bitmap != null) {
                                    bitmap = icon.bitmap
                                } else {
                                    bitmap = if (icon.intrinsicWidth <= 0 || icon.intrinsicHeight <= 0) {
                                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                                    } else {
                                        Bitmap.createBitmap(
                                            icon.intrinsicWidth,
                                            icon.intrinsicHeight,
                                            Bitmap.Config.ARGB_8888
                                        )
                                    }
                                    val canvas = Canvas(bitmap)
                                    icon.setBounds(0, 0, canvas.width, canvas.height)
                                    icon.draw(canvas)
                                }
                                shortcutData = shortcutData.setIcon(
                                    Icon.createWithBitmap(bitmap)
                                )
                            }

                            val pinShortcutInfo = shortcutData.build()

                            AppClass.instance?.let { app ->
                                debugLog("Analytics triggered CallProfileShortcutCreated")
                                FirebaseAnalytics.getInstance(app).logEvent("CallProfileShortcutCreated", null)
                            }
                            // With a null callback the app gets no result; the launcher handles
                            // confirmation, and the analytics event above is logged whether or not
                            // the user accepts.
                            shortcutManager.requestPinShortcut(
                                pinShortcutInfo,
                                null
                            )

                        } else {
                            ViewUtils.showToast(this@ManageProfileActivity, getString(R.string.pinned_not_supported))
                        }
                    }
                }
            }

            is ProfileAction.DeleteAction -> {
                selectedProfile?.apply {
                    showAlertDialog(DeleteProfileDialogBuilder(this@ManageProfileActivity, this))
                }
            }
        }
    }

    /**
     * Acts only on the activate action; malformed JSON throws inside the try and is printed, and
     * the profile is loaded on the main thread in lifecycleScope, which cancels the job if the
     * activity is destroyed.
     */
    fun handleProfileIntent(intent: Intent?) {
        if (intent?.action == ApiConstants.ACTION_ACTIVATE_PROFILE) {
            try {
                val profileString = intent?.extras?.getString("profile")
                profileString?.let {
                    val profile = Gson().fromJson(it, Profile::class.java)
                    profile?.let {
                        lifecycleScope.launch(
                            Dispatchers.Main,
                            block = { LoadProfileJob(it, this@ManageProfileActivity).invoke(this) }
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Order decides the dialog: an active profile always gets deactivation; otherwise a
     * custom-time profile whose time in milliseconds has passed (e.g. time 1000, now 2000) gets
     * the expired dialog; any other profile gets activation.
     */
    fun showActivationDialog() {
        selectedProfile?.also { profile ->
            when {
                profile.active -> showProfileDialog(isRinger = false)
                profile.timeType == "time_custom" && System.currentTimeMillis() > profile.time ->
                    showAlertDialog(TimeExpiredDialog(this, profile))

                else -> selectedProfile?.let { showAlertDialog(ActivateProfileDialog(this, it, profile)) }
            }
        }
    }

    /**
     * isRinger chooses between ringerProfile and selectedProfile; if the chosen one is null, no
     * dialog appears.
     */
    fun showProfileDialog(isRinger: Boolean) {
        if (isRinger) {
            ringerProfile?.let {
                showAlertDialog(DeactivateProfileConfirmDialog(this, it))
            }
        } else {
            selectedProfile?.let {
                showAlertDialog(DeactivateProfileDialog(this, it))
            }
        }
    }

    /**
     * Shows the dialog only when exact alarms cannot be scheduled.
     */
    fun showWriteSettingsDialog() {
        if (!canScheduleExactAlarms2()) {
            showAlertDialog(AlarmPermissionDialog(this))
        }
    }

    // Builds a non-cancelable rounded dialog, lets the block configure it, then shows it
    private fun showAlertDialog(configure: (MaterialAlertDialogBuilder) -> Unit) {
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        // Back presses and outside taps do not dismiss it.
        builder.setCancelable(false)
        configure(builder)
        builder.create().show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // finish runs, but the item is still passed to super, whose return value is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setMenuItemVisible(visible: Boolean) {
        // Assumes the menu inflated in onCreate has at least one item; item 0 is whichever comes
        // first in manage_calls_menu.
        ui.toolbar.toolbar.menu.getItem(0).isVisible = visible
    }

    /**
     * With both issues present, the ringer issue is first and shown on the card, and the count
     * reads the dynamic string with 2; with one issue it reads one_issue_found; with none the card
     * is hidden.
     */
    fun refreshIssues() {
        issueList.clear()
        if (settings.isRingerSetToSystem() && ringerProfile?.action == "action_manage_ringing") {
            RingingIssues(
                R.string.not_supported,
                "RINGER_SYSTEM",
                R.string.manage_ringing_is_not_supported_whem_your_ringer_is_set_to_system,
                R.drawable.mobile_sound_2, R.string.fix_now
            ).apply { issueList.add(this) }
        }
        // Checked on every call, so granting the permission in system settings clears this issue
        // on the next refresh.
        if (!Settings.System.canWrite(this)) {
            RingingIssues(
                R.string.permission_required, "WRITE_SETTINGS",
                R.string.write_settings_allow, R.drawable.ring_volume_fill, R.string.allow_now
            ).apply { issueList.add(this) }
        }
        if (issueList.isNotEmpty()) {
            val issue = issueList.first()
            (issueUi.issueCard as IssueItemBinding).apply {
                title.setText(getString(issue.title))
                message.setText(getString(issue.message))
                icon.setImageResource(issue.icon)
            }

            issueUi.issueFixButton.setText(getString(issue.btnText))
            (issueUi.issueCount as TextView).setText(
                if (issueList.size == 1)
                    getString(R.string.one_issue_found)
                else
                    getString(R.string.dynamic_issue_found, issueList.size)
            )
        }
        ViewUtils.setVisible(issueUi.root, issueList.isNotEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means returning from the system settings page updates the card.
        refreshIssues()
    }

    companion object {
        const val defaultFlag = 0
    }
}
