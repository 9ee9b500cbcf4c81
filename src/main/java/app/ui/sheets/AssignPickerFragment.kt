/*
 * Lets the user choose what a single contact or a contact group gets on calls: the default
 * background, an image, a video, a category or a ringtone. onCreate reads the AssignedContacts
 * model and the new-insert flag from the arguments. The click listeners then open pickers,
 * croppers and trimmers, whose results arrive through onActivityResult or the registered result
 * callbacks. Each path ends in saveSelection, which updates the model, refreshes the selection
 * indicators and launches a coroutine to store the change unless the trial gate stops it.
 * Everything that touches ui works only after onCreateView has bound the layout.
 */
package app.ui.sheets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions
import app.ui.binding.AssignPickerBinding
import app.ui.callbacks.ContactsHelper
import app.ui.callbacks.GroupContactsLoader
import app.call.answer.ActionClickListener
import app.helpers.ContactSourcesSaver
import app.util.CallPreferences
import androidx.activity.result.PickVisualMediaRequest
import app.ui.fragment.AnalyticsEvent
import app.ui.listeners.AudioResultCallback
import app.ui.listeners.RingtoneResultCallback
import app.ui.listeners.SaveConfigClickListener
import app.ui.listeners.VideoResultCallback
import app.callbacks.ContactLookupCallback
import app.backup2.RingtoneHelper
import app.backup2.TrialManager
import app.cache.CacheDirectories
import app.viewmodel.CategoryViewModel
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import kotlinx.coroutines.launch
import results.TrimVideoResultCallback
import trimming.TrimType
import trimming.TrimVideoBuilder
import utils.ViewUtils
import utils.screenName
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import profile.isRingerSetToSystem

class AssignPickerFragment : InjectedFragmentOne() {
    @Inject lateinit var contactsHelper: ContactsHelper
    @Inject lateinit var joltRingtoneHelper: RingtoneHelper
    @Inject lateinit var settings: JoltPreference

    /**
     * Lateinit binding set in onCreateView; showProgress, hideProgress, updateSaveButton and
     * updateSelectionViews throw if called before that.
     */
    lateinit var ui: AssignPickerBinding
    val viewModel: CategoryViewModel by activityViewModels()
    /**
     * Filled here from the assigned contact when one is set.
     */
    var contactName = ""
    var isNewInsert = false
    var onDone: (() -> Unit)? = null
    var ringtonePending: Boolean = false
    /**
     * Set by updateSelectionViews when the contact looked up by contact_id exists.
     */
    var matchedContact: Contact? = null

    /**
     * The model being edited; onCreate replaces it with the argument copy, and every picker path
     * writes into it.
     */
    var assignedContact = AssignedContacts()
    /**
     * Request code that onActivityResult routes to handleMediaResult.
     */
    val mediaRequestCode = 456

    /**
     * Suffix for analytics event names, e.g. "VIDEO_TRIM_STARTED" becomes
     * "VIDEO_TRIM_STARTED_GROUP" when no single contact is assigned.
     */
    val eventSuffix: String
        get() = if (assignedContact.isContactAssigned()) "" else "_GROUP"

    companion object {
        /**
         * Applies a picked option to the picker's model, refreshes the views and then either shows
         * the upgrade dialog or launches the save coroutine; type "CB_SINGLE" uses mediaType and
         * mediaPath, "CB_CATEGORY" uses categoryName, anything else resets to the default
         * background.
         */
        fun saveSelection(
            picker: AssignPickerFragment,
            type: String,
            categoryName: String = "",
            mediaType: String = "",
            mediaPath: String = "",
            isSystemRingtone: Boolean = false
        ) {
            picker.isNewInsert = false
            picker.hideProgress()

            when (type) {
                "CB_SINGLE" -> {
                    var finalMediaPath = mediaPath
                    if (mediaType == "MEDIA_IMAGE") {
                        val src = File(mediaPath)
                        // An image is moved from its source folder into the image media directory
                        // under the same file name, so the stored path points at the new location
                        // rather than the original.
                        val destDir = File(CacheDirectories.getMediaDirectory("MEDIA_IMAGE"))
                        val dest = File(destDir, src.name)
                        CacheDirectories.moveFile(src.parent, src.name, destDir.absolutePath)
                        finalMediaPath = dest.absolutePath
                    } else if (mediaType == "MEDIA_VIDEO") {
                        // A video also switches the ringing type, which onResume and
                        // updateSelectionViews read afterwards.
                        picker.assignedContact.ringingType = "RINGING_TYPE_VIDEO"
                    }
                    picker.assignedContact.setTypeMedia(mediaType, finalMediaPath)
                }
                "CB_CATEGORY" -> picker.assignedContact.setTypeCategory(categoryName)
                else -> picker.assignedContact.setDefaultBackground()
            }

            // Stamps the change time in epoch milliseconds.
            picker.assignedContact.datetime = System.currentTimeMillis()
            picker.showProgress()
            picker.updateSelectionViews()

            if (!picker.isNewInsert) {
                // Saving is blocked only when the trial is locked and the remote flag
                // "limit_users_after_trial" is also true.
                val isTrialExpired = TrialManager.isTrialLocked() &&
                    JoltHelpers.JoltConfigValues.getBoolean("limit_users_after_trial")

                // A video gets its own message; any other choice while blocked, including category
                // or default, gets the second message.
                val blockedReason = if (isTrialExpired && mediaType == "MEDIA_VIDEO") {
                    picker.getString(R.string.cant_set_video)
                } else if (isTrialExpired) {
                    picker.getString(R.string.cant_more_then_day)
                } else null

                if (blockedReason != null) {
                    // In the blocked case the model and indicators are already updated in memory,
                    // but UpdateCallConfigCoroutine is not launched.
                    GoProDialogFragment().apply {
                        description = blockedReason
                        message = ""
                    }.show(picker.requireActivity().supportFragmentManager, "getProDialog")
                } else {
                    picker.hideProgress()
                    // lifecycleScope ties the save coroutine to this fragment, so it is cancelled
                    // if the fragment is destroyed.
                    picker.lifecycleScope.launch(block = UpdateCallConfigCoroutine(picker, type, isSystemRingtone))
                }
            }
        }
    }

    /**
     * The last argument is passed through as isSystemRingtone.
     */
    fun saveSelection(type: String, categoryName: String = "", mediaType: String = "", mediaPath: String = "", containsVideo: Boolean = false) =
        saveSelection(this, type, categoryName, mediaType, mediaPath, containsVideo)

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment reaches the created state; each result goes to the callback object
     * paired with it.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CategoryResultCallback(this))
    val pickRingtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RingtoneResultCallback(this, 3))
    val pickAudioLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AudioResultCallback(this))

    val pickVideoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), VideoResultCallback(this))
    val trimVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TrimVideoResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no parcelable under this key, a fresh empty model is used, which then counts as
            // a group selection wherever isContactAssigned is checked.
            assignedContact = it.getParcelable<AssignedContacts>("arg_assigned_contact") ?: AssignedContacts()
            isNewInsert = it.getBoolean("arg_new_insert", false)
        }
        applySheetStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.bs_assign_picker, null, false)
        ui = AssignPickerBinding.bind(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so the warning reflects a ringer setting changed while away;
        // it shows when the ringer is system-controlled and either the ringing is video or custom
        // audio or the target is a group.
        ViewUtils.setVisible(
            ui.ringtoneIssue,
            settings.isRingerSetToSystem() && (assignedContact.isRingingVideoOrCustomAudio() || !assignedContact.isContactAssigned())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.logDebug("Assigned Contact Passed Here : $assignedContact")

        // Chooses between the explicit save button and the auto-save note before any selection
        // happens.
        updateSaveButton()

        if (assignedContact.isContactAssigned()) {
            contactName = assignedContact.contact_name
            ui.contactName.text = assignedContact.contact_name
            ui.contactDesc.text = getString(R.string.assign_hint, assignedContact.contact_name)
        } else {
            // Loads the group's contacts off the main thread and reports back through the callback
            ViewUtils.runInBackground(GroupContactsLoader(contactsHelper, assignedContact.groupId, ContactLookupCallback(this, 3)))
        }

        ui.defaultBackground.setOnClickListener { saveSelection("") }
        ui.imageBackground.setOnClickListener(ActionClickListener(this, 1))
        ui.videoBackground.setOnClickListener {
            // The legacy path uses a plain pick intent with request code 1, so its result comes
            // back through onActivityResult to handleVideoResult; the other path uses the
            // photo-picker launcher and VideoResultCallback.
            if (CallPreferences.useLegacyVideoPicker(requireContext())) {
                ViewUtils.runInBackground(AnalyticsEvent("VIDEO_PICKER_OPENED", 1)::execute)
                val intent = Intent("android.intent.action.PICK")
                intent.setType("video/*")
                intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
                try {
                    // Throws when no installed app handles the pick intent; the catch turns that
                    // into a toast.
                    startActivityForResult(intent, 1)
                } catch (e: Exception) {
                    activity?.let { ViewUtils.showToast(it, getString(R.string.no_app_cound)) }
                }
            } else {
                pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            }
        }
        // the categories' screen (ViewAllCaegories) picks one and hands it back
        ui.categorieBackground.setOnClickListener {
            pickImageLauncher.launch(Intent(requireContext(), com.zenvovo.phoneapp.ui.activities.background.ViewAllCaegories::class.java)
                .putExtra("ACT_AS_PICKER", true))
        }
        ui.rintoneSetting.setOnClickListener(RingtoneSettingClickListener(this))
        ui.ringtoneIssue.setOnClickListener(RingtoneIssueClickListener(this, ui))
        ui.saveConfig.setOnClickListener(SaveConfigClickListener(this, 2))

        // Both values come from the same screenName() call.
        val screenName = this.screenName()
        val screenClass = this.screenName()
        ViewUtils.logEvent(ContactSourcesSaver(screenName, screenClass))
        updateSelectionViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ViewUtils.logDebug("onActivityResult : ${data?.data}")
        // The spinner is shown before the result code check, so a cancelled result returns with it
        // still visible.
        showProgress()

        if (resultCode != Activity.RESULT_OK) return

        // Unknown request codes are ignored; 0 and 1 send the picked URI on to cropping or
        // trimming, 69 carries the crop output and mediaRequestCode carries a finished media file.
        when (requestCode) {
            0 -> handleImageResult(data)
            1 -> handleVideoResult(data)
            69 -> handleCropResult(data)
            mediaRequestCode -> handleMediaResult(data)
        }
    }

    private fun handleImageResult(data: Intent?) {
        // A result with no data URI is dropped silently.
        val uri = data?.data ?: return
        trimImage(uri)
    }

    private fun handleVideoResult(data: Intent?) {
        val uri = data?.data ?: return
        trimVideo(uri)
    }

    private fun handleCropResult(data: Intent?) {
        showProgress()
        // Holder passed into the coroutine so it can record the image path it produces.
        val imagePath = AtomicReference<String?>()
        // The output URI is read from the extra key that uCrop uses; if the extra is absent
        // nothing is launched.
        val uri = data!!.getParcelableExtra<Uri?>("com.yalantis.ucrop.OutputUri") ?: return
        lifecycleScope.launch(block = ActivityResultCoroutine(uri, this, imagePath))
    }

    private fun handleMediaResult(data: Intent?) {
        val path = data?.extras?.getString("media_file")

        ViewUtils.logDebug("Trimed Video - ".plus(path))

        // A returned file path is saved as a single-contact video; a missing path shows a generic
        // error instead.
        if (path != null) {
            saveSelection(
                this@AssignPickerFragment,
                "CB_SINGLE",
                mediaType = "MEDIA_VIDEO",
                mediaPath = path
            )
        } else {
            activity?.let { ViewUtils.showError(it) }
        }
    }

    /**
     * For a new insert the user confirms with saveConfig; otherwise each selection is stored as
     * soon as saveSelection runs, so only the auto-save note is shown.
     */
    fun updateSaveButton() {
        ViewUtils.setVisible(ui.autoSaveMsg, !isNewInsert)
        ViewUtils.setVisible(ui.saveConfig, isNewInsert)
    }

    fun updateSelectionViews() {
        // At most one of the four indicators is visible, driven by type and, for CB_SINGLE,
        // mediaType; an empty type marks the default.
        ViewUtils.setVisible(
            ui.imageSelected,
            assignedContact.type == "CB_SINGLE" && assignedContact.mediaType == "MEDIA_IMAGE"
        )
        ViewUtils.setVisible(
            ui.videoSelected,
            assignedContact.type == "CB_SINGLE" && assignedContact.mediaType == "MEDIA_VIDEO"
        )
        ViewUtils.setVisible(
            ui.categorySelected, assignedContact.type == "CB_CATEGORY"
        )
        ViewUtils.setVisible(
            ui.defaultSelected, assignedContact.type.isEmpty()
        )


        ui.categoryText.text = if (assignedContact.type == "CB_CATEGORY") {
            assignedContact.categoryName
        } else {
            getString(R.string.select)
        }

        // While a ringtone choice is pending, the title is read straight from the stored path,
        // with no default or contact lookup.
        if (ringtonePending && assignedContact.ringingType == "RINGING_TYPE_SYSTEM") {
            val r = Uri.parse(assignedContact.ringingMediaPath)
            ui.ringtoneText.text = joltRingtoneHelper.getRingtoneTitle(r)
                ?: getString(R.string.system_ringtone)
        } else {
            ui.ringtoneText.text = if (assignedContact.ringingType == "RINGING_TYPE_SYSTEM") {
                var path = assignedContact.ringingMediaPath
                // An empty stored path falls back to the system default ringtone URI.
                if (path.isEmpty()) {
                    path = RingtoneHelper.getDefaultRingtone().toString()
                }
                // A ringtone set on the contact itself takes precedence
                if (assignedContact.isContactAssigned() && assignedContact.contact_id.isNotEmpty()) {
                    // contact_id is parsed with toInt, so a non-numeric id throws
                    // NumberFormatException.
                    val contact = contactsHelper.findContactById(assignedContact.contact_id.toInt())
                    val ringtone = contact?.ringtone
                    if (contact != null) {
                        matchedContact = contact
                        if (!ringtone.isNullOrEmpty()) {
                            path = ringtone
                        }
                    }
                }
                // Rendering writes the resolved path back into the model, so a later save stores
                // the contact's own or the default ringtone rather than an empty path.
                assignedContact.ringingMediaPath = path
                ViewUtils.logDebug("System Ringtone path > $path")
                val r = Uri.parse(path)
                // Falls back to the generic system-ringtone label when the helper returns no
                // title.
                joltRingtoneHelper.getRingtoneTitle(r) ?: getString(R.string.system_ringtone)
            } else {
                assignedContact.getRingtoneName(requireContext())
            }

        }

    }

    fun trimImage(imageUri: Uri) {
        ViewUtils.logEvent(AnalyticsEvent("IMAGE_TRIM_STARTED".plus(eventSuffix), 1))
        // The spinner is hidden before the crop screen opens, and the crop result later re-enters
        // through onActivityResult.
        hideProgress()
        lifecycleScope.launch(block = OpenCropCoroutine(this, imageUri))
    }

    fun trimVideo(videoUri: Uri) {
        ViewUtils.logEvent(AnalyticsEvent("VIDEO_TRIM_STARTED".plus(eventSuffix), 1))

        val trimmer = TrimVideoBuilder(videoUri.toString())
        val options: TrimVideoOptions = trimmer.options
        // The trimmer enforces duration bounds of 5 to 40 with the seek bar hidden; build must run
        // after the options are set and before createIntent.
        options.trimType = TrimType.MIN_MAX_DURATION
        options.minToMax = longArrayOf(5, 40)
        options.hideSeekBar = true
        trimmer.build()

        // The trimmed result is handled by TrimVideoResultCallback rather than onActivityResult.
        trimVideoLauncher.launch(trimmer.createIntent(activity))
    }

    fun showProgress() = ViewUtils.show(ui.progressBar)
    fun hideProgress() = ViewUtils.hide(ui.progressBar)
}
