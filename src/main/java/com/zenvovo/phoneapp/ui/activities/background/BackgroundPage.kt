/*
 * Runs the call-screen background settings page: the user picks an image or video, or arrives with
 * one shared from another app, and it is cropped or trimmed and then saved as the call background.
 * Images flow picker → openCrop (copy to a temp file, launch uCrop) → onActivityResult; videos
 * flow picker → openVideoTrim → onVideoTrimmed. Both paths end in applyCallConfig, or, for shared
 * media, in an option sheet. fromShareIntent, mediaPath and mediaType are the state shared between
 * the share branch, that sheet and ContactPermissionListener, and fromShareIntent is cleared after
 * one use. Previews are rebuilt from the saved call config on each resume, and the player is
 * released on stop.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.yalantis.ucrop.UCrop
import ads3.FullScreenAdManager.FullScreenAdHelper
import app.ui.fragment.AnalyticsEvent
import app.galveria.listeners.AnswerStyleFragments
import app.callbacks.BackgroundPageBase
import app.callbacks.BackgroundPageBinder
import app.callbacks.BackgroundPageClickHandler
import app.callbacks.SetBackgroundImageCoroutine
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.ui.callbacks.ContactsHelper
import app.ui.binding.BackgroundPageBinding
import app.util.applyEdgeToEdge
import app.util.CallPreferences
import app.backup2.TrialManager
import app.backup2.VideoPlayerFactory
import app.listeners.ReminderListener
import files.FileHelper
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.BackgroundOptionSheet
import app.ui.sheets.ImageVideoBs
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import trimming.TrimType
import trimming.TrimVideoBuilder
import utils.enableRipple
import app.helpers.pickAssignedContact
import utils.logDebug
import utils.logEvent
import utils.openLegacyImagePicker
import utils.openLegacyVideoPicker
import app.helpers.openPermissionSettings
import profile.isRingerSetToSystem
import utils.getPrefs
import utils.ViewUtils.showError
import utils.ViewUtils.showToast
import utils.setVisible
import java.io.File
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Acts as a preview-only call screen: the answer, decline, silence, reply and remind callbacks
 * from the base class and ReminderListener are left empty so the preview reacts to nothing.
 */
class BackgroundPage : BackgroundPageBase(), ReminderListener {
    
    @Inject
    lateinit var contactsHelper: ContactsHelper

    /**
     * Holds at most one player at a time; showVideo and showImage release it before anything else
     * is shown.
     */
    private var player: ExoPlayer? = null
    var timer: Timer? = null
    /**
     * Set only by a share intent in onCreate and reset by the first crop or trim result, so later
     * picks on the same page go straight to applyCallConfig.
     */
    var fromShareIntent = false
    /**
     * mediaPath and mediaType are filled only on the share path and read later by
     * ContactPermissionListener when the media is assigned to a contact.
     */
    var mediaPath = ""
    var mediaType = ""
    val binding: BackgroundPageBinding by lazy(LazyThreadSafetyMode.NONE) { BackgroundPageBinder(this).invoke() as BackgroundPageBinding }

    /**
     * The launchers are registered at construction, because the Activity Result API requires
     * registration before the activity reaches STARTED; a cancelled pick delivers a null URI and
     * is ignored.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultCallback<Uri?> { uri -> uri?.let { openCrop(it) } })
    private val videoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultCallback<Uri?> { uri -> uri?.let { openVideoTrim(it) } })
    private val trimLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { onVideoTrimmed(it.resultCode, it.data) })
    // The contact picked for the shared media (the option sheet's "for a contact"): read once the contacts permission is granted
    val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact(), ActivityResultCallback { uri ->
        Dexter.withContext(this).withPermission(Manifest.permission.READ_CONTACTS).withListener(ContactPermissionListener(uri, this)).onSameThread().check()
    })

    // The trimmer's video: for shared media the option sheet asks where it goes, else it is the call screen's background
    private fun onVideoTrimmed(resultCode: Int, data: Intent?) {
        // The trimmer returns its output file path as an extra rather than a URI; a cancelled trim
        // or a missing extra ends here without changing anything.
        val videoPath = data?.getStringExtra("trimmed_video_path")
        if (resultCode != RESULT_OK || videoPath == null) return
        if (fromShareIntent) {
            mediaPath = videoPath
            mediaType = "MEDIA_VIDEO"
            // Cleared before the sheet is shown so a second trim on this page is applied directly
            // instead of reopening the sheet.
            fromShareIntent = false
            val optionSheet = BackgroundOptionSheet()
            optionSheet.listener = BackgroundPageClickHandler(this, "MEDIA_VIDEO", videoPath)
            optionSheet.show(supportFragmentManager, "intent_options")
        } else {
            applyCallConfig("MEDIA_VIDEO", videoPath)
        }
    }
    
    /**
     * Launches the trimmer through trimLauncher, so its result always arrives in onVideoTrimmed.
     */
    fun openVideoTrim(uri: Uri) {
        logEvent(AnalyticsEvent("VIDEO_TRIM_STARTED", 1))
        val builder = TrimVideoBuilder(uri.toString())
        builder.options.trimType = TrimType.MIN_MAX_DURATION
        // Bounds of 5 and 40 for the MIN_MAX_DURATION trim type, so the trimmer only returns clips
        // within that range.
        builder.options.minToMax = longArrayOf(5, 40)
        builder.options.hideSeekBar = true
        // build() runs before createIntent so the options set above are part of the intent.
        builder.build()

        val trimIntent = builder.createIntent(this)
        trimLauncher.launch(trimIntent)
    }

    
    fun releasePlayer() {
        // stop() comes before release(), and the field is nulled, so a second call finds no player
        // and does nothing; any exception is printed and the page keeps running.
        try {
            player?.run {
                stop()
                release()
                player = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showVideo(videoPath: String) {
        // The old player is released first so two players never play or hold decoders at once.
        releasePlayer()
        binding.imagePreview.visibility = View.GONE
        binding.videoPreviewContainer.visibility = View.VISIBLE
        cancelTimer()
        player = VideoPlayerFactory.create(this, videoPath, null, 500)
        binding.playerView.player = player
    }

    fun showImage(imagePath: String) {
        cancelTimer()
        releasePlayer()
        binding.videoPreviewContainer.visibility = View.GONE
        binding.imagePreview.visibility = View.VISIBLE
    // A black placeholder covers the view while the file decodes, then the image cross-fades in.
    Glide.with(this)
        .load(imagePath)
        .apply(RequestOptions().centerCrop().placeholder(R.color.black))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.imagePreview)
    }

       fun openCrop(uri: Uri) {
        logEvent(AnalyticsEvent("IMAGE_TRIM_STARTED", 1))
        showFullScreenAdFailure()
        // The copy of the picked URI runs on Dispatchers.Default to keep file I/O off the main
        // thread; UI work inside switches back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val tempFile = FileHelper.copyUriToFile(this@BackgroundPage, uri)
            // A failed copy shows a retry toast and stops here, so no crop screen opens.
            if (tempFile == null) {
                withContext(Dispatchers.Main) { showToast(this@BackgroundPage, getString(R.string.try_again)) }
                return@launch
            }

            val options = Bundle().apply {
                putInt(com.yalantis.ucrop.UCrop.Options.EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(this@BackgroundPage, R.color.ucrop_bg))
                putInt(com.yalantis.ucrop.UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this@BackgroundPage,
                        R.color.ucrop_widget))
                putBoolean("com.yalantis.ucrop.StatusBarLight", false)
            }

            val sourceUri = Uri.fromFile(tempFile)
            val name_File = (AppClass.instance?.filesDir?.absolutePath ?: "") + "" + getString(R.string.CroppedTempFiles)

            // The millisecond timestamp gives each crop its own file, for example
            // CROP_1700000000000.jpeg, and mkdirs creates the folder on first use.
            val outputFile = File("$name_File/CROP_${System.currentTimeMillis()}.jpeg")
            outputFile.parentFile?.mkdirs()
            outputFile.createNewFile()
            val outputUri = Uri.parse(Uri.fromFile(outputFile).toString())

            com.yalantis.ucrop.UCrop.of(sourceUri, outputUri).withOptions(options).useSourceImageAspectRatio().getIntent(this@BackgroundPage).apply {
                // onActivityResult handles this result in its UCrop.REQUEST_CROP branch, so the
                // request code here has to match that constant.
                withContext(Dispatchers.Main) { startActivityForResult(this@apply, 69) }
            }
        }
    }

   fun cancelTimer() {
    // Nulled after cancel so repeated calls, from showImage, showVideo, refreshMediaPreview and
    // onStop, are harmless.
    timer?.cancel()
    timer = null
    }


    fun updateSelectionIndicators() {
    // Reads the saved config, so the indicators reflect what is stored rather than what is on
    // screen.
    val config = CallScreenHelper.loadCallConfig()
    binding.apply {
        categorySelected.setVisible(config.type == "CB_CATEGORY")
        // Example: type CB_SINGLE with MEDIA_VIDEO shows only this indicator, CB_CATEGORY shows
        // only the category one, and any other combination hides both.
        imageVideoSelected.setVisible(
            config.type == "CB_SINGLE" &&
            (config.mediaType == "MEDIA_IMAGE" || config.mediaType == "MEDIA_VIDEO")
        )
        
    }
}
/**
 * Applies the given media as the call-screen background and refreshes the UI.
 * Enforces trial limits, moves a picked image into the media directory and saves the config.
 */
 fun applyCallConfig(type: String, incomingUriOrPath: String) {
    logDebug("New Call Config : Type - $type Path - $incomingUriOrPath")

    // ── Trial check ──────────────────────────────────────────────────────────
    var finished = TrialManager.isTrialLocked() && JoltHelpers.JoltConfigValues.getBoolean("limit_users_after_trial")

    // Locked users get a video-specific message for videos and the general one for every other
    // type, and nothing is saved.
    if (finished && type == "MEDIA_VIDEO") {
        showProDialog(R.string.cant_set_video, null)
    } else if (finished) {
        showProDialog(R.string.cant_more_then_day, null)
    }
    if (finished) return

    // Move ImagePath to new Path
    val actualPath =  if (type == "MEDIA_IMAGE") {
     // Images move from the crop folder into the media directory for their type under the same
     // name, for example …/CROP_123.jpeg becomes <media dir>/CROP_123.jpeg, and that new path is
     // stored; videos keep the trimmer's path.
     val file = File(incomingUriOrPath)
    val mediaDirectory = File(CacheDirectories.getMediaDirectory(type))
    val moveFile= File(mediaDirectory, file.name)
    CacheDirectories.moveFile(file.parent, file.name, mediaDirectory.absolutePath)
    moveFile.absolutePath
   } else {
    incomingUriOrPath
   }

    // ── Apply config ─────────────────────────────────────────────────────────
    CallScreenHelper.loadCallConfig().apply {
        setTypeMedia(type, actualPath)
        // A video background keeps the system ringtone as the ringing sound when the ringer is
        // already set to system.
        if (type == "MEDIA_VIDEO" && settings.isRingerSetToSystem()) setRingingSystem()
        // Images are saved with ignoreMedia true and videos with false; isVideoCategory is false
        // because this is a single user-chosen file, not a category.
        CallScreenHelper.saveCallConfig(this, isVideoCategory = false, ignoreMedia = type == "MEDIA_IMAGE")
    }

    updateSelectionIndicators()

    showToast(this, getString(R.string.call_bg_updated))

    showFullScreenAd(FullScreenAdHelper.getBackgroundUpdatedKey(), "FS_AD_CUSTOMIZATION_SCREEN")

    // Rebuilds the preview from the config just saved, so the screen matches the stored
    // background.
    refreshMediaPreview()
}

    override fun closeScreen() {
    }

    fun refreshMediaPreview() {
        cancelTimer()
            val config = CallScreenHelper.loadCallConfig()
            // Categories load their image in a coroutine; single media is shown by type, and any
            // other mediaType leaves the preview unchanged.
            when (config.type) {
                "CB_CATEGORY" -> lifecycleScope.launch { SetBackgroundImageCoroutine(config.categoryName, this@BackgroundPage).invoke() }
                
                else -> when (config.mediaType) {
                    "MEDIA_IMAGE" -> showImage(config.mediaPath)
                    "MEDIA_VIDEO" -> showVideo(config.mediaPath)
                    
                }
            }
    }

    override fun answerCall() {}

    override fun declineCall() {}

    override fun silenceCall() {}

    override fun replyWithMessage() {}

    fun isLocked(): Boolean {
        return false
    }

    /**
 * Handles the image/video choice by launching the matching media picker,
 * or the legacy picker when [useLegacyPicker] applies.
 */

    class PermissionResultHandler(
    private val page: BackgroundPage
) {
    fun onPermissionResult(choice: ImageVideoBs.ImageVideoChoice) {
        when (choice) {
            is ImageVideoBs.ImageVideoChoice.Image -> {
                // Images use the legacy picker when canPickFromGallery is true, videos when
                // useLegacyVideoPicker is true; otherwise the photo-picker launchers lead into
                // openCrop or openVideoTrim.
                if (CallPreferences.canPickFromGallery(page)) {
                    openLegacyImagePicker(page)
                } else {
                    page.imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
            is ImageVideoBs.ImageVideoChoice.Video -> {
                if (CallPreferences.useLegacyVideoPicker(page)) {
                    openLegacyVideoPicker(page)
                } else {
                    page.videoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }
            }
        }
    }
}



     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called before the result code is checked, so the progress bar is also hidden after a
        // cancelled crop or pick.
        hideProgressBar()
        when {
            resultCode != RESULT_OK -> return
            requestCode == UCrop.REQUEST_CROP -> {
                hideProgressBar()
                val resultPath = AtomicReference<String?>()
                val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: return
                lifecycleScope.launch {
                    // The crop output URI is turned back into a file path inside a coroutine; if
                    // that fails the user sees an error and no config is changed.
                    val realPath = FileHelper.getPathFromUri(resultUri)
                    if (realPath != null) {
                        resultPath.set(realPath)
                        logDebug("Result image - $resultUri")
                        logDebug("Result image path - ${resultPath.get()}")
                        // Shared media is not applied directly: path and type are stored on the
                        // page and the option sheet decides where it goes, which may lead to
                        // ContactPermissionListener.
                        if (fromShareIntent) {
                                resultPath.get()?.let { path ->
                                    mediaPath = path
                                    mediaType = "MEDIA_IMAGE"
                                    fromShareIntent = false
                                    val sheet = BackgroundOptionSheet()
                                    sheet.listener = BackgroundPageClickHandler(this@BackgroundPage, "MEDIA_IMAGE", path)
                                    sheet.show(supportFragmentManager, "intent_options")
                                } ?: showError(this@BackgroundPage)
                            } else {
                                val path = resultPath.get()
                                if (path != null) {
                                    applyCallConfig("MEDIA_IMAGE", path)
                                } else {
                                    showError(this@BackgroundPage)
                                }
                            }
                        
                    } else {
                        showError(this@BackgroundPage)
                    }
                }
            }
            // Results under codes 1 and 0 carry a picked video or image URI in data.data and feed
            // the same trim and crop steps as the photo-picker launchers.
            requestCode == 1 -> data?.data?.let(::openVideoTrim)
            requestCode == 0 -> data?.data?.let(::openCrop)
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is first created here, so nothing may read binding before this line.
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.call_screen_background))
        binding.apply {
            imageVideoOption.enableRipple()
            categoryOption.enableRipple()
            previewOption.enableRipple()

        }
        // Fills the colorBackground view with the call-screen overlay colour, center-cropped.
        Glide.with(this)
                    .load(ColorDrawable(getColor(R.color.call_screen_overlay)))
                    .centerCrop()
                    .into(binding.colorBackground)

        // The image/video option, the category list and the per-contact screen are the three entry
        // points from this page.
        binding.imageVideoOption.setOnClickListener(ImageVideoOptionClickListener(this))

        binding.categoryOption.setOnClickListener { startActivity(Intent(this, Backgrounds::class.java)) }

        binding.previewOption.setOnClickListener { startActivity(Intent(this, AssignContactsBackground::class.java)) }


        if (intent?.action == Intent.ACTION_SEND) {
            // From Android 13 the typed getParcelableExtra overload is used; older versions need
            // the deprecated untyped call.
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
            val mimeType = intent.type.orEmpty()

            if (uri != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"))) {
                fromShareIntent = true
                when {
                    mimeType.startsWith("image/") -> openCrop(uri)
                    mimeType.startsWith("video/") -> openVideoTrim(uri)
                
                }
            } else {
               Toast.makeText(this, getString(R.string.unsupported_media_type), Toast.LENGTH_SHORT).show()
               finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the category or contact screens shows the newly
        // saved background.
        refreshMediaPreview()
        // Inflates the caller layout chosen in settings as a static preview, with the SIM info and
        // work info rows shown or hidden by their settings.
        val answerStyleImages = layoutInflater.inflate(LayoutActivity.layoutRes(settings.getCallLayout()), null, false)

        answerStyleImages.findViewById<LinearLayout>(R.id.simInfo)?.setVisible(settings.isSimInfoEnabled())
        answerStyleImages.findViewById<TextView>(R.id.work_info)?.setVisible(settings.inner.getBoolean("SHOW_WORK_INFO", true))

        binding.answerStyleContainer.apply {
            // Old children are removed first so repeated resumes do not stack previews.
            removeAllViews()
            addView(answerStyleImages)
        }
        answerStyleImages.findViewById<ImageView>(
            R.id.photoSmall
        )?.let {
            it.background = null
            // The small photo shows the preview caller name's avatar, with its background cleared.
            contactsHelper.loadAvatar("", it, getString(R.string.preview_caller_name))
        }

        try {
            // The answer-style fragment comes from the ans_style preference, defaulting to
            // AS_MATERIAL_3, and replace under one tag keeps only one such fragment in the frame.
            supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.answerStyleFrame.id,
                    AnswerStyleFragments.fromStyle(AppClass.instance?.getPrefs()?.getString("ans_style", "AS_MATERIAL_3") ?: "AS_MATERIAL_3"),
                    "answer_style"
                )
                commit()
            }

        } catch (_: Exception) {

        }
        updateSelectionIndicators()
    }

    override fun onStop() {
        super.onStop()
        // The player is released when the page is no longer visible; onResume creates a new one
        // through refreshMediaPreview.
        cancelTimer()
        releasePlayer()
    }

    override fun remindMe(view: View) {}

    /**
 * Handles the contacts permission result.
 * Once granted, this assigns the selected media configuration to the picked contact.
 */

    
 class ContactPermissionListener(
    private val uri: Uri?,
    private val page: BackgroundPage
) : PermissionListener {

    /**
     * A permanent denial sends the user to the app's settings, since the system dialog will no
     * longer appear; an ordinary denial only explains that the background cannot be set.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        val context: Context = page
        when {
            response?.isPermanentlyDenied == true -> openPermissionSettings(context)
            else -> showToast(context, context.getString(R.string.without_permission_you_can_t_set_background))
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // A null URI (contact picker cancelled) or an unreadable contact ends here silently; a
        // contact with no numbers gets a toast instead.
        if (uri != null) {
            pickAssignedContact(page, uri)?.let { contact ->
                if (contact.contactNumbers().isEmpty()) {
                    showToast(page, page.getString(R.string.no_phone_numbers_found_in_this_contact))
                } else {
                    try {
                        contact.apply {
                            // The contact takes the media stored on the page by the share path,
                            // then AssignPickerFragment opens as a new insert and refreshes the
                            // page's indicators when it finishes.
                            setTypeMedia(page.mediaType, page.mediaPath)
                            AssignPickerFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("arg_assigned_contact", contact)
                                    putBoolean("arg_new_insert", true)
                                }
                                this.onDone = { page.updateSelectionIndicators() }
                            }.show(page.supportFragmentManager, "set_something")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        // Continues straight to the system dialog without showing a custom rationale.
        token?.continuePermissionRequest()
    }
}

}
