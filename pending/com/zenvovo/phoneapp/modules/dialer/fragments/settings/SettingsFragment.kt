/*
 * Builds the dialer's settings screen from the root_preferences XML and connects each entry to a
 * dialog, an app activity, a system settings page or a change handler. onCreatePreferences looks
 * up every preference by key, fills several switches from CallPreferences, attaches the listeners
 * and sets the default-SIM summary through updateSim. onResume then refreshes the auto-redial and
 * incoming-call summaries and finishes the call-bubble overlay permission round trip. Change
 * handlers return true to let the preference library store the new value, or false to keep the old
 * one; flash alerts and call bubbles use false to block a change. The three lateinit preference
 * fields are shared state and must be assigned in onCreatePreferences before updateSim or onResume
 * read them.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import app.ui.fragment.AnalyticsEvent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.datastore.preferences.protobuf.e_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import com.zenvovo.phoneapp.ui.activities.DisplayIncomingCallAsActivity
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity
import com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.AppUtilsKt
import app.util.CallPreferences
import utils.ViewUtils
import io.AccentColors
import io.AccentPickerDialog
import app.backup2.LocaleManager
import messages.Toasts
import models.CallRecordItem
import app.ui.sheets.ConfirmBottomSheet
import app.ui.sheets.ThemeChooserBs
import app.cache.CacheDirectories
import calls.ContactCallHelper
import app.dialer.viewmodel.DialerViewModel
import java.io.File
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Assigned in onCreatePreferences; onResume rewrites its summary each time the screen returns,
     * so the auto-redial state stays current after it is edited elsewhere.
     */
    private lateinit var prefAutoRedial: Preference
    /**
     * Assigned in onCreatePreferences and read by updateSim, so updateSim must not run before that
     * assignment.
     */
    private lateinit var defaultSimPreference: Preference
    /**
     * Its summary is refreshed in onResume from settings.displayIncomingCallAs(), so a change made
     * in DisplayIncomingCallAsActivity shows up on return.
     */
    private lateinit var displayCallAs: Preference

    @Inject
    lateinit var languageHelper: LocaleManager

    @Inject
    lateinit var settings: JoltPreference

    @Inject
    lateinit var dhunUtil: DhunUtil

    /**
     * Scoped to the host activity, so it is the same instance any other fragment in that activity
     * gets.
     */
    private val model: DialerViewModel by activityViewModels()
    /**
     * Read and cleared in onResume; while true, the next resume rechecks overlay permission and
     * reports whether call bubbles could be turned on.
     */
    var askedForOverlay = false

    /**
     * The dialog list is "ask every time" followed by one label per SIM account, so list index i
     * (i >= 1) maps to sims[i - 1].
     */
    private fun chooseSim() {
        val act = activity ?: return
        val sims = ContactCallHelper.getSimAccounts(act)
        val defaultHandle = ContactCallHelper.getSimPreferences(act).getDefaultHandle(null)?.id

        // Index 0 ("ask every time") is the default when no default handle is stored.
        var selection = 0
        if (!defaultHandle.isNullOrEmpty()) {
            // The +1 skips the leading "ask every time" row. For example, with sims [A id "1", B
            // id "2"] and default "2", indexOfFirst gives 1 and selection becomes 2 (B). If the
            // stored id matches no SIM, indexOfFirst gives -1, so selection becomes 0.
            selection = sims.indexOfFirst { it.handle.id == defaultHandle } + 1
        }
        var sim: CallRecordItem? = null
        val simNameList = mutableListOf(getString(R.string.ask_every_time))
        simNameList.addAll(sims.map { it.label })

        val builder = MaterialAlertDialogBuilder(act, R.style.MaterialAlertDialog_rounded)
        builder.apply {
            setCancelable(false)
            setCancelable(true)

            setTitle(getString(R.string.select_default_sim))
            val simList = simNameList.map { it }
            // Picking a row writes the choice at once. There is no confirm button; the negative
            // button only closes the dialog.
            setSingleChoiceItems(
                simList.toTypedArray(), selection
            ) { dialog, which ->
                if (which == 0) {
                    // Row 0 turns on ask-every-time and clears the selected SIM handle.
                    val simPrefsEditor = ContactCallHelper.getSimPreferences(act)
                    simPrefsEditor.selectAskEveryTime(true)
                    simPrefsEditor.selectSim(null, null)
                } else {
                    // Undoes the +1 offset from the list header: row 2 selects sims[1].
                    sim = sims[which.minus(1)]
                    sim?.let {
                        val simPrefsEditor = ContactCallHelper.getSimPreferences(act)
                        simPrefsEditor.selectAskEveryTime(false)
                        simPrefsEditor.selectSim(null, it.handle)
                    }
                }
                // Rewrites the default-SIM summary from the just-saved preference, so the screen
                // matches the choice before the dialog closes.
                updateSim()
                dialog.dismiss()
            }
            setNegativeButton(getString(R.string.cancel), null)
        }
        builder.create().show()
    }

    /**
     * Returning true marks the click as handled by this listener.
     */
    private fun onSimChooserClicked(preference: Preference): Boolean {
        chooseSim()
        return true
    }

    /**
     * The sheet is added to the child fragment manager under the "theme_chooser" tag, so it
     * belongs to this fragment.
     */
    private fun onThemeChooserClicked(preference: Preference): Boolean {
        val themeChooserBs = ThemeChooserBs()
        themeChooserBs.show(childFragmentManager, "theme_chooser")
        return true
    }

    /**
     * Runs only from the positive button of the restart dialog. Nothing happens if the fragment is
     * no longer attached to an activity.
     */
    private fun onRestartDialogDismissed(di: DialogInterface) {
        activity?.let { AppUtilsKt.restartApp(it, 3) }
    }

    /**
     * Posts an analytics event named after the new state and then asks for an app restart.
     * Returning true saves the new value even if the user cancels the restart.
     */
    private fun onSwipeCallChanged(preference: Preference, newValue: Any?): Boolean {
        val i = if (newValue is Boolean && newValue) {
            "SWIPE_CALL_ENABLED"
        } else "SWIPE_CALL_DISABLED"
        ViewUtils.postEvent(
            AnalyticsEvent(
                i, 1
            )
        )
        val context = requireContext()
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
        builder.apply {
            // The dialog cannot be dismissed by tapping outside, so the user must choose "apply
            // now" or cancel.
            setCancelable(false)
            showRestartDialog(this)
        }
        builder.create().show()
        return true
    }

    /**
     * Fills in an existing builder and does not show it; the caller creates and shows the dialog.
     */
    private fun showRestartDialog(builder: MaterialAlertDialogBuilder) {
        builder.apply {
            setTitle(getString(R.string.app_restart_required))
            setMessage(getString(R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now))
            // The positive button restarts the app through onRestartDialogDismissed. The negative
            // button has no listener and only closes the dialog.
            setPositiveButton(
                getString(R.string.apply_now)
            ) { di, button -> onRestartDialogDismissed(di) }
            setNegativeButton(
                getString(R.string.lbl_cancel),
                null
            )
        }
    }

    /**
     * Recreates the activity so the new theme is applied, and returns true so the new switch value
     * is stored.
     */
    private fun onThemeChanged(preference: Preference, newValue: Any?): Boolean {
        requireActivity().recreate()
        // Broadcast message for updating view according to the theme
        val context = context
        // context is null once the fragment is detached, and in that case no broadcast is sent.
        if (context != null) {
            val lbm = ViewUtils.localBroadcastManager(context)
            val intent = Intent("CONFIGURATION_UPDATED")
            intent.putExtra("CU_TYPE", "CU_THEME")
            lbm.sendBroadcast(intent)
        }
        return true
    }

    /**
     * Shows the supported locales as a single-choice list with the current app language checked.
     */
    private fun onLanguageClicked(preference: Preference): Boolean {
        val languages = languageHelper.supportedLocales()

        // Compares only language codes, so regional variants of the same language all match the
        // first entry found. If no entry matches, the index is -1 and the dialog opens with no row
        // checked.
        val oldLanguageIndex = languages.indexOfFirst { it.language == languageHelper.currentLocale().language }

        ViewUtils.log("Current Locale -> ${Locale.getDefault().language}")

        val context = requireContext()
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
        builder.apply {
            setCancelable(false)
            showLanguageDialog(this, languages, oldLanguageIndex)
        }
        builder.create().show()
        return true
    }

    /**
     * Receives a builder from onLanguageClicked and overrides its setCancelable(false) with true.
     */
    private fun showLanguageDialog(
        builder: MaterialAlertDialogBuilder,
        languages: List<Locale>,
        oldLanguageIndex: Int
    ) {
        builder.apply {
            setCancelable(true)
            setTitle(getString(R.string.app_language))
            // Each locale is shown by its own display name, for example German as "Deutsch". The
            // row order matches the languages list, so selection indexes it directly.
            setSingleChoiceItems(
                languages.map { it.getDisplayLanguage(it) }.toTypedArray(),
                oldLanguageIndex
            ) { di, selection ->
                di.dismiss()
                // Saves the chosen locale, then recreates the activity so its resources reload in
                // the new language.
                languageHelper.setLocale(
                    languages[selection],
                    false
                )
                requireActivity().recreate()
            }
            setNegativeButton(getString(R.string.cancel), null)
        }
    }

    /**
     * The dialog is added to the child fragment manager under a fixed tag.
     */
    private fun onAccentPickerClicked(preference: Preference): Boolean {
        val accentPicker = AccentPickerDialog()
        accentPicker.show(
            this.childFragmentManager,
            "com.zenvovo.phoneapp.tag.ACCENT_PICKER"
        )
        return true
    }

    /**
     * This and the other activity-launching handlers below only start an explicit intent and
     * return true. They pass no extras, so each target screen reads its own settings.
     */
    private fun onSpeedDialClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), ManageSpeedDialActivity::class.java)
        startActivity(intent)
        return true
    }

    private fun onContactAvatarClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), ContactAvatarActivity::class.java)
        startActivity(intent)
        return true
    }

    /**
     * Builds a tag from the new list value and passes it to e_2.c. Returning true stores the
     * value.
     */
    private fun onBlurChanged(preference: Preference, newValue: Any?): Boolean {
        e_2.c("BLUR_CHANGED_$newValue")
        return true
    }

    private fun onFtsChanged(preference: Preference, newValue: Any?): Boolean {
        e_2.c("FTS_$newValue")
        return true
    }

    /**
     * Rejects the change when flash is not supported and the user tries to turn it on. Turning it
     * off is always accepted.
     */
    private fun onFlashAlertsChanged(preference: Preference, newValue: Any?): Boolean {
        // newValue == true compares the boxed value, so a null or non-Boolean value counts as
        // "off".
        if (settings.flashNotSupported() && newValue == true) {
            activity?.let { Toasts.show(R.string.not_supported, it) }
            return false
        }
        // Only accepted changes reach this point and are posted as analytics events.
        val i = if (newValue == true) {
            "FLASH_ALERTS_ENABLED"
        } else "FLASH_ALERTS_DISABLED"
        ViewUtils.postEvent(AnalyticsEvent(i, 1))
        return true
    }

    private fun onCallWaitingSoundClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), CallWaitingSoundActivity::class.java)
        startActivity(intent)
        return true
    }

    private fun onAppIconClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), AppIconActivity::class.java)
        startActivity(intent)
        return true
    }

    private fun onSimRingtonesClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), SIMRingtonesActivity::class.java)
        startActivity(intent)
        return true
    }

    private fun onTabsClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), TabsActivity::class.java)
        startActivity(intent)
        return true
    }

    private fun onDisplayIncomingCallAsClicked(preference: Preference): Boolean {
        val intent = Intent(requireContext(), DisplayIncomingCallAsActivity::class.java)
        startActivity(intent)
        return true
    }

    /**
     * Builds a tag from the new switch value and passes it to e_2.c, then returns true so the
     * value is saved.
     */
    private fun onContactBackgroundChanged(preference: Preference, newValue: Any?): Boolean {
        e_2.c("CONTACT_AS_BG_$newValue")
        return true
    }

    /**
     * These handlers open system telephony or sound settings pages through openSystemSettingsPage,
     * each with its own intent action.
     */
    private fun onCallSettingsClicked(preference: Preference): Boolean {
        AppUtilsKt.openSystemSettingsPage(this, TelecomManager.ACTION_SHOW_CALL_SETTINGS)
        return true
    }

    private fun onCallAccessibilityClicked(preference: Preference): Boolean {
        AppUtilsKt.openSystemSettingsPage(this, TelecomManager.ACTION_SHOW_CALL_ACCESSIBILITY_SETTINGS)
        return true
    }

    private fun onRespondViaSmsClicked(preference: Preference): Boolean {
        AppUtilsKt.openSystemSettingsPage(this, TelecomManager.ACTION_SHOW_RESPOND_VIA_SMS_SETTINGS)
        return true
    }

    private fun onSoundSettingsClicked(preference: Preference): Boolean {
        AppUtilsKt.openSystemSettingsPage(this, Settings.ACTION_SOUND_SETTINGS)
        return true
    }

    private fun onSimAccountsClicked(preference: Preference): Boolean {
        AppUtilsKt.openSystemSettingsPage(this, TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS)
        return true
    }

    /**
     * Without overlay permission, a confirmation sheet is shown and false is returned, so the
     * switch stays off. With permission, true is returned and the change is stored.
     */
    private fun onCallBubbleChanged(preference: Preference, newValue: Any?): Boolean {
        val activity = requireActivity()
        if (!Settings.canDrawOverlays(activity)) {
            val confirmBottomSheet = ConfirmBottomSheet()
            confirmBottomSheet.apply {
                title = (this@SettingsFragment.getString(R.string.call_bubble_permission))
                description = (this@SettingsFragment.getString(R.string.call_bubble_permission_desc))
                positiveText =
                    (this@SettingsFragment.getString(R.string.allow_now))
                negativeText = (this@SettingsFragment.getString(R.string.cancel))
                iconRes = (R.drawable.bubbles_fill)
                eventTag = ("CallBubblePermission")
                showIcon = (true)
                // The listener gets this fragment and the sheet, so whatever it does on a choice
                // can reach both.
                listener = (SettingsFragmentOnCreatePreferencesClosure17x11x1(this@SettingsFragment, confirmBottomSheet))
            }
            confirmBottomSheet.show(this.childFragmentManager, "bubble_permission")
            // The switch is set on later in onResume, only if askedForOverlay is set and the
            // permission has been granted by then.
            return false
        }
        return true
    }

    /**
     * Opens the system blocked-numbers screen. If no TelecomManager is returned, or it returns no
     * intent, the click does nothing but is still marked as handled.
     */
    private fun onBlockedContactsClicked(preference: Preference): Boolean {
        val telecomManager = ContactCallHelper.telecomManager(requireContext())
        // The null argument passes no activity options bundle.
        telecomManager?.createManageBlockedNumbersIntent()?.let { startActivity(it, null) }
        return true
    }

    /**
     * Takes the activity from the activity?.run block in onCreatePreferences, so it is not null
     * when the toast is shown.
     */
    private fun onClearCacheClicked(activity: FragmentActivity, preference: Preference): Boolean {
        ViewUtils.postEvent(AnalyticsEvent("CACHE_CLEARED", 1))
        // Deletes the directory given by CacheDirectories.cacheDirPath() through
        // CacheDirectories.deleteDir. The toast that follows appears without checking the result
        // of the delete.
        File(CacheDirectories.cacheDirPath()).apply { CacheDirectories.deleteDir(this) }
        ViewUtils.showToast(activity, "Cache cleared!")
        return true
    }

    /**
     * Sets the default-SIM summary and whether the preference can be clicked. The picker is
     * offered only when more than one SIM exists.
     */
    private fun updateSim() {
        val act = activity ?: return
        try {
            // With several SIMs, the summary is the default SIM's label, or "ask every time" when
            // no default handle is stored.
            if (ContactCallHelper.hasMultipleSims(act)) {
                val simPrefsEditor = ContactCallHelper.getSimPreferences(act)
                val defaultHandle = simPrefsEditor.getDefaultHandle(null)?.id
                when {
                    !defaultHandle.isNullOrEmpty() -> {
                        // If the stored id matches no current SIM, firstOrNull gives null and the
                        // summary is cleared.
                        val name =
                            ContactCallHelper.getSimAccounts(act).firstOrNull { defaultHandle.equals(it.handle.id) }?.label
                        defaultSimPreference.summary = name
                    }
                    else -> {
                        defaultSimPreference.summary = getString(R.string.ask_every_time)
                    }
                }
                defaultSimPreference.isEnabled = true
            } else {
                // With one SIM, its label is shown and the preference is disabled. If the account
                // list is empty, the index throws and the catch below handles it.
                val name = ContactCallHelper.getSimAccounts(act)[0].label
                defaultSimPreference.summary = name
                defaultSimPreference.isEnabled = false
            }
        } catch (e: Exception) {
            // Any failure while reading SIM data leaves the preference disabled with an error
            // summary instead of ending the screen.
            defaultSimPreference.summary = getString(R.string.sim_selection_error)
            defaultSimPreference.isEnabled = false
        }
    }

    /**
     * Runs before onResume, which is why the lateinit fields assigned here can be read there.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        // Each !! requires that the key exists in root_preferences with a matching type; a missing
        // key or wrong class throws here. The color, tabs and theme entries below use safe calls
        // instead.
        prefAutoRedial = findPreference("pref_auto_redial_setting")!!
        defaultSimPreference = findPreference("default_sim")!!
        displayCallAs = findPreference("pref_display_incoming_call_as")!!
        val prefContactAvatar = findPreference<Preference>("contact_avatar")!!
        val prefAppIcon = findPreference<Preference>("app_icon")!!
        val prefBackupData = findPreference<Preference>("backup")!!
        val prefCallWaitingSound = findPreference<Preference>("call_waiting_sound")!!
        val prefManageSpeedDial = findPreference<Preference>("manage_speed_dial")!!
        val prefSoundSettings = findPreference<Preference>("sound_vibration")!!
        val prefBlockedNumbers = findPreference<Preference>("blockedContacts")!!
        val prefQuickResponses = findPreference<Preference>("quickResponses")!!
        val prefAccountsSettings = findPreference<Preference>("callingAccounts")!!
        val prefAccessibility = findPreference<Preference>("accessbility")!!
        val prefSettings = findPreference<Preference>("systemCallSetting")!!
        val prefClearCache = findPreference<Preference>("clearCache")!!
        val prefLanguage = findPreference<Preference>("app_language")!!
        val prefBlurScreen = findPreference<ListPreference>("call_screen_blur")!!
        val prefEnableCallBubble = findPreference<SwitchPreference>("call_bubble")!!
        val prefUseContactAsBg = findPreference<SwitchPreference>("use_contact_image_as_background")!!
        val prefDisplayOperatorForSpeedDial = findPreference<SwitchPreference>("show_operator")!!
        val prefFlashAlerts = findPreference<SwitchPreference>("flash_alerts")!!
        val prefEnableSlideToCall = findPreference<SwitchPreference>("swipe_to_call_text")!!
        val prefEnableDarkTheme = findPreference<SwitchPreference>("use_black_theme")!!
        val prefCallFullScreen = findPreference<SwitchPreference>("full_screen_calls")!!
        val prefFocusCompanion = findPreference<SwitchPreference>("callback_sim_check")!!
        val prefRingtones = findPreference<Preference>("sim_ringtones")!!
        val prefFlipPhone = findPreference<SwitchPreference>("flip_to_silence")!!

        // The checked states come from CallPreferences rather than the XML, so the screen shows
        // the values the calling code actually reads.
        prefEnableDarkTheme.setDefaultValue(false)
        prefEnableDarkTheme.isChecked = CallPreferences.useBlackTheme(requireContext())
        prefCallFullScreen.setDefaultValue(false)
        prefCallFullScreen.isChecked = CallPreferences.fullScreenCalls(requireContext())
        prefFocusCompanion.isChecked = CallPreferences.callbackSimCheck(requireContext())
        prefDisplayOperatorForSpeedDial.isChecked = CallPreferences.showOperator(requireContext())

        // Click listeners return the handler's result; true marks the click as consumed.
        prefAppIcon.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onAppIconClicked(it)
        }
        // Opens the backup screen directly, with no handler method.
        prefBackupData.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(requireContext(), GoogleDriveBackup::class.java))
            return@OnPreferenceClickListener true
        }
        prefBlurScreen.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                onBlurChanged(prefBlurScreen, newValue)
            }
        prefCallWaitingSound.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onCallWaitingSoundClicked(it)
        }
        prefFlipPhone.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            onFtsChanged(prefFlipPhone, newValue)
        }
        // SIM ringtones only make sense with more than one SIM
        prefRingtones.isVisible = ContactCallHelper.hasMultipleSims(requireContext())
        prefRingtones.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onSimRingtonesClicked(it)
        }
        displayCallAs.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onDisplayIncomingCallAsClicked(it)
        }
        prefContactAvatar.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onContactAvatarClicked(it)
        }
        prefManageSpeedDial.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onSpeedDialClicked(it)
        }
        // Looked up by a key from string resources. If the key is missing, the summary and
        // listener are simply skipped.
        val prefColor = findPreference<Preference>(getString(R.string.pref_color))
        // The accent index selects a string resource from AccentColors.names; for example, index 2
        // shows the name stored at names[2].
        prefColor?.summary = context?.getString(AccentColors.names[settings.accentColor().index])
        prefColor?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onAccentPickerClicked(it)
        }
        val prefTabs = findPreference<Preference>("tabs")
        prefTabs?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onTabsClicked(it)
        }
        val prefTheme = findPreference<Preference>(getString(R.string.pref_theme))
        prefTheme?.summary = dhunUtil.themeName()
        prefTheme?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onThemeChooserClicked(it)
        }
        prefFlashAlerts.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                onFlashAlertsChanged(prefFlashAlerts, newValue)
            }
        prefEnableSlideToCall.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                onSwipeCallChanged(prefEnableSlideToCall, newValue)
            }
        prefEnableDarkTheme.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                onThemeChanged(prefEnableDarkTheme, newValue)
            }
        prefLanguage.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            onLanguageClicked(it)
        }
        // Inside run, this is the FragmentActivity, which is passed to onClearCacheClicked. When
        // the fragment has no activity, updateSim is skipped and none of these listeners are
        // attached.
        activity?.run {
            // Called after defaultSimPreference is assigned above, which updateSim requires.
            updateSim()
            prefSoundSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onSoundSettingsClicked(it)
            }
            prefBlockedNumbers.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onBlockedContactsClicked(it)
            }
            defaultSimPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onSimChooserClicked(it)
            }
            prefQuickResponses.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onRespondViaSmsClicked(it)
            }
            prefAccountsSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onSimAccountsClicked(it)
            }
            prefAccessibility.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onCallAccessibilityClicked(it)
            }
            prefSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onCallSettingsClicked(it)
            }
            prefClearCache.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onClearCacheClicked(this, it)
            }
            prefUseContactAsBg.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    onContactBackgroundChanged(prefUseContactAsBg, newValue)
                }
            prefEnableCallBubble.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    onCallBubbleChanged(prefEnableCallBubble, newValue)
                }
        }
    }

    /**
     * Runs each time the screen returns to the foreground, including after the system
     * overlay-permission screen.
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared first so the result is reported only once per permission request.
        if (askedForOverlay) {
            askedForOverlay = false
            val ctx = requireActivity()
            if (Settings.canDrawOverlays(ctx)) {
                // Setting isChecked from code does not call the change listener, so
                // onCallBubbleChanged does not run again here.
                findPreference<SwitchPreference>("call_bubble")?.isChecked =
                    true
                // Errors from the toast are caught and printed, so onResume continues and still
                // updates the summaries below.
                try {
                    AppUtilsKt.toast(this, getString(R.string.call_bubble_enabled))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AppUtilsKt.toast(this, getString(R.string.call_bubble_not_enabled))
            }
        }

        // When auto-redial is on, the summary wraps the current setting's text in the
        // turned_on_value format; otherwise it shows turned_off.
        val deviceName =
            when (CallPreferences.isAutoRedialOn(requireContext())) {
                true -> {
                    val context = requireContext()
                    getString(
                        R.string.turned_on_value,
                        CallPreferences.autoRedialText(context, CallPreferences.autoRedialSetting(context))
                    )
                }
                else -> getString(R.string.turned_off)
            }
        prefAutoRedial.summary = deviceName
        // Reads the value every time the screen resumes, so no listener from
        // DisplayIncomingCallAsActivity is needed.
        displayCallAs.summary = settings.displayIncomingCallAs()
    }
}
