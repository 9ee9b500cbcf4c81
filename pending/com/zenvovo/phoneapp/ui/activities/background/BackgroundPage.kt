package com.zenvovo.phoneapp.ui.activities.background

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
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.BackgroundPageListener
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.BackgroundPageUriListener
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.BackgroundPermissionHandler
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.TrimmedVideoResultListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.yalantis.ucrop.UCrop
import ads3.FullScreenAdManager.FullScreenAdHelper
import app.ui.fragment.AnalyticsEvent
import answering.BackgroundActionClickListener
import app.galveria.listeners.AnswerStyleFragments
import callbacks.AssignDoneHandler
import app.callbacks.BackgroundPageBase
import app.callbacks.BackgroundPageBinder
import app.callbacks.BackgroundPageClickHandler
import app.callbacks.ViewClickDispatcher
import callbacks.setBackgroundImageCoroutine
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.ui.callbacks.ContactsHelper
import app.ui.binding.BackgroundOptionBinding
import e.b_2
import app.util.applyEdgeToEdge
import extensions.dummyNameInitial
import extensions.useLegacyPicker
import app.backup2.TrialManager
import helpers.VideoPlayerHelper
import app.listeners.ReminderListener
import media.MediaFileResolver
import overlay.ThemeLightClickListener
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.BackgroundOptionSheet
import app.ui.sheets.ImageVideoBs
import styles.AnswerStyleImages
import trimmer.TrimType
import trimmer.VideoTrimBuilder
import utils.applyClickFeedback
import utils.getAssignedContact
import utils.logDebug
import utils.logEvent
import utils.openLegacyImagePicker
import utils.openLegacyVideoPicker
import utils.openPermissionSettings
import utils.prefs
import utils.showError
import utils.showToast
import utils.visibleIf
import java.io.File
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundPage : BackgroundPageBase(), ReminderListener {
    
    lateinit var contactsHelper: ContactsHelper

    private var player: ExoPlayer? = null
    private var timer: Timer? = null
    var fromShareIntent = false
    var mediaPath = ""
    var mediaType = ""
    private val binding: BackgroundOptionBinding by lazy(LazyThreadSafetyMode.NONE, BackgroundPageBinder(this))

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), BackgroundPageListener(this))
    private val videoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), BackgroundPageUriListener(this))
    private val trimLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TrimmedVideoResultListener(this))
    private val mediaPickerLauncher = registerForActivityResult(b_2(), BackgroundPermissionHandler(this, 2))
    
    fun openVideoTrim(uri: Uri) {
        logEvent(AnalyticsEvent("VIDEO_TRIM_STARTED", 1))
        val builder = VideoTrimBuilder(uri = uri.toString())

        builder.trimType(TrimType.MIN_MAX_DURATION)
            .minToMaxDuration(5, 40)
            .hideSeekBar(true)
        builder.applyOptions()

        val trimIntent = builder.getIntent(this)
        trimLauncher.launch(trimIntent)
    }

    
    fun releasePlayer() {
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
        releasePlayer()
        binding.imagePreview.visibility = View.GONE
        binding.videoPreviewContainer.visibility = View.VISIBLE
        cancelTimer()
        player = VideoPlayerHelper.createPlayer(this, videoPath, null, 500)
        binding.playerView.player = player
    }

    fun showImage(imagePath: String) {
        cancelTimer()
        releasePlayer()
        binding.videoPreviewContainer.visibility = View.GONE
        binding.imagePreview.visibility = View.VISIBLE
    Glide.with(this)
        .load(imagePath)
        .apply(RequestOptions().centerCrop().placeholder(R.color.black))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.imagePreview)
    }

       fun openCrop(uri: Uri) {
        logEvent(AnalyticsEvent("IMAGE_TRIM_STARTED", 1))
        showProgress()
        lifecycleScope.launch(Dispatchers.Default) {
            val tempFile = MediaFileResolver.copyToCache(this@BackgroundPage, uri)
            if (tempFile == null) {
                showToast(this@BackgroundPage, getString(R.string.try_again))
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

            val outputFile = File("$name_File/CROP_${System.currentTimeMillis()}.jpeg")
            outputFile.createNewFile()
            val outputUri = Uri.parse(Uri.fromFile(outputFile).toString())

            com.yalantis.ucrop.UCrop.of(sourceUri, outputUri).withOptions(options).useSourceImageAspectRatio().getIntent(this@BackgroundPage).apply {
                startActivityForResult(this, 69)
            }
        }
    }

   fun cancelTimer() {
    timer?.cancel()
    timer = null
    }


    fun updateSelectionIndicators() {
    val config = CallScreenHelper.loadCallConfig()
    binding.apply {
        categorySelected.visibleIf(config.type == "CB_CATEGORY")
        imageVideoSelected.visibleIf(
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
    var finished = TrialManager.isTrialLocked().also { isTrial ->
        if (isTrial) showTrialLockDialog()
    } && JoltHelpers.getBoolean("limit_users_after_trial")

    if (finished && type == "MEDIA_VIDEO") {
        showErrorMessage(R.string.cant_set_video, null)
    } else if (finished) {
        showErrorMessage(R.string.cant_more_then_day, null)
    }
    if (finished) return

    // Move ImagePath to new Path
    val actualPath =  if (type == "MEDIA_IMAGE") {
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
        if (type == "MEDIA_VIDEO" && callPrefs.videoValue) setRingingSystem()
        CallScreenHelper.saveCallConfig(this, isWorkProfileCall = false, isStaticProfileCall = type == "MEDIA_IMAGE")
    }

    updateSelectionIndicators()

    showToast(this, getString(R.string.call_bg_updated))

    showFullScreenAd(FullScreenAdHelper.getBackgroundUpdatedKey(), "FS_AD_CUSTOMIZATION_SCREEN")

    refreshMediaPreview()
}

    override fun onSelectionCleared() {
    }

    fun refreshMediaPreview() {
        cancelTimer()
            val config = CallScreenHelper.loadCallConfig()
            when (config.type) {
                "CB_CATEGORY" -> lifecycleScope.launch { setBackgroundImageCoroutine(config.categoryName, this@BackgroundPage) }
                
                else -> when (config.mediaType) {
                    "MEDIA_IMAGE" -> showImage(config.mediaPath)
                    "MEDIA_VIDEO" -> showVideo(config.mediaPath)
                    
                }
            }
    }

    override fun onCallScreenStart() {}

    override fun onCallScreenCancel() {}

    override fun onCallScreenReady() {}

    override fun onCallScreenPause() {}

    override fun isLocked(): Boolean {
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
                if (useLegacyPicker(page)) {
                    openLegacyImagePicker(page)
                } else {
                    page.imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
            is ImageVideoBs.ImageVideoChoice.Video -> {
                if (useLegacyPicker(page)) {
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
        refreshState()
        when {
            resultCode != RESULT_OK -> return
            requestCode == UCrop.REQUEST_CROP -> {
                refreshState()
                val resultPath = AtomicReference<String?>()
                val resultUri = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: return
                lifecycleScope.launch {
                    val realPath = MediaFileResolver.resolvePath(resultUri)
                    if (realPath != null) {
                        resultPath.set(realPath)
                        logDebug("Result image - $resultUri")
                        logDebug("Result image path - ${resultPath.get()}")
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
            requestCode == 1 -> data?.data?.let(::openVideoTrim)
            requestCode == 0 -> data?.data?.let(::openCrop)
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyEdgeToEdge(fitStatusBar = true, fitNavigationBar = false)
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.call_screen_background))
        binding.apply {
            imageVideoOption.applyClickFeedback()
            categoryOption.applyClickFeedback()
            previewOption.applyClickFeedback()

        }
        Glide.with(this)
                    .load(ColorDrawable(getColor(callPrefs.annswerStyleColor)))
                    .centerCrop()
                    .into(binding.colorBackground)

        binding.imageVideoOption.setOnClickListener(ViewClickDispatcher(this, 0))

        binding.categoryOption.setOnClickListener(ThemeLightClickListener(this, 1))

        binding.previewOption.setOnClickListener(BackgroundActionClickListener(this, 1))

        if (intent?.action == Intent.ACTION_SEND) {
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
        refreshMediaPreview()
        val answerStyleImages = AnswerStyleImages.inflate(layoutInflater, callPrefs.galveRia)

        answerStyleImages.findViewById<LinearLayout>(R.id.simInfo)?.visibleIf(callPrefs.simInfoValue)
        answerStyleImages.findViewById<TextView>(R.id.work_info)?.visibleIf(callPrefs.infoViewValue)

        binding.answerStyleContainer.apply {
            removeAllViews()
            addView(answerStyleImages)
        }
        answerStyleImages.findViewById<ImageView>(
            R.id.photoSmall
        )?.let {
            it.background = null
            contactsHelper.loadAvatar("", it, dummyNameInitial)
        }

        try {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.answerStyleFrame.id,
                    AnswerStyleFragments.create(AppClass.instance?.prefs?.getString("ans_style", "AS_MATERIAL_3") ?: "AS_MATERIAL_3"),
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

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        val context: Context = page
        when {
            response?.isPermanentlyDenied == true -> openPermissionSettings(context, false)
            else -> showToast(context, context.getString(R.string.without_permission_you_can_t_set_background))
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        if (uri != null) {
            getAssignedContact(page, uri)?.let { contact ->
                if (contact.contactNumbers().isEmpty()) {
                    showToast(page, page.getString(R.string.no_phone_numbers_found_in_this_contact))
                } else {
                    try {
                        contact.apply {
                            setTypeMedia(page.mediaType, page.mediaPath)
                            AssignPickerFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("arg_assigned_contact", contact)
                                    putBoolean("arg_new_insert", true)
                                }
                                this.onDone = AssignDoneHandler(page, 0)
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
        token?.continuePermissionRequest()
    }
}

}
