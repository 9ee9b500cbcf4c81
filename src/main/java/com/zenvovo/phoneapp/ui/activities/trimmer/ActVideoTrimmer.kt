/*
 * Runs a video trimming screen. It reads trim options from the launching intent, plays the video
 * with ExoPlayer, shows eight thumbnail frames and lets the user pick a span on a range bar. It
 * then exports that span with a Media3 Transformer. onCreate sets up the window and toolbar,
 * onPostCreate builds the player and starts VideoTrimmerDataLoader, and setDataInView sets up the
 * player, thumbnails and bars for the mode chosen from the options. The range bar, the position
 * bar, the player and PositionUpdater share trimStartMs, trimEndSec and currentSecond, all in
 * seconds, and trimVideo exports the same span.
 */
package com.zenvovo.phoneapp.ui.activities.trimmer

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.transformer.Transformer
import androidx.media3.ui.AspectRatioFrameLayout
import ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions
import app.cache.CacheDirectories
import app.ui.binding.TrimmerBinding
import app.util.applyEdgeToEdge
import app.trimmer.DispatchClickListener
import app.trimmer.VideoPlayerStateListener
import app.trimmer.VideoTrimListener
import app.trimmer.VideoTrimmerCallback
import kotlinx.coroutines.launch
import app.trimmer.VideoTrimmerDataLoader
import app.trimmer.VideoTrimmerInsetsListener
import trim.TimeFormatter
import trimming.TrimType
import utils.ViewUtils
import java.io.File

class ActVideoTrimmer : BaseActivity() {

    private lateinit var binding: TrimmerBinding
    private val playerView get() = binding.playerViewLib
    val seekBar get() = binding.rangeLayout.seekbarController
    private val rangeSeekBar get() = binding.rangeLayout.rangeSeekBar
    /**
     * onDestroy removes callbacks by this reference, so this is the instance that should be posted
     * to the handler.
     */
    @JvmField val positionUpdater = PositionUpdater(this)

    var player: ExoPlayer? = null
    lateinit var videoUri: Uri
    /**
     * Start of the chosen span in seconds, since seekTo multiplies it by 1000. It starts at 0 and
     * is set by onRangeChanged.
     */
    private var trimStartMs: Long = 0
    /**
     * End of the chosen span in seconds. setDataInView seeds it with the video length (or the
     * mode-3 maximum), and onRangeChanged overwrites it.
     */
    private var trimEndSec: Long = 0
    /**
     * Only mode 3 can clear this, when the span exceeds durationMs. While it is false, trimVideo
     * shows a toast instead of exporting.
     */
    private var autoPlay = true

    /**
     * When true, the play button always restarts from the span start instead of toggling.
     */
    @JvmField var resumeOnSeek = false
    /**
     * Last player position in whole seconds, written by PositionUpdater and compared with
     * trimEndSec by togglePlayback.
     */
    var currentSecond: Long = 0

    private lateinit var frameViews: Array<ImageView>

    var extras: Bundle? = null
    var trimOptions: TrimVideoOptions? = null

    var outputName = ""
    var handler: Handler? = null

    /**
     * Trim mode from trimType: 1 fixed, 2 minimum, 3 minimum and maximum. It is 0 for any other
     * type or when no options were passed.
     */
    var pendingCount = 0
    /**
     * Fixed span length for mode 1, while rangeEndMs is the minimum span for mode 2. In both, a
     * zero option means the whole video.
     */
    var rangeStartMs = 0L
    var rangeEndMs = 0L
    /**
     * Mode 3 only: lastSeekMs is the minimum span, used as the bar gap, and durationMs is the
     * maximum span. Each is replaced by the video length when zero.
     */
    var lastSeekMs = 0L
    var durationMs = 0L
    /**
     * Copy of hideSeekBar. When true, the position bar is hidden after setup and onRangeChanged
     * leaves its visibility alone.
     */
    @JvmField var wasPlaying = false

    var transformer: Transformer? = null
    var progressDialog: Dialog? = null
    var loadingDialog: Dialog? = null
    /**
     * Video length in seconds from TimeFormatter.durationOf. It is the bars' maximum and spaces
     * the thumbnails.
     */
    var lastUpdateMs = 0L

    companion object {
        const val defaultState = 0

        @JvmStatic fun getPlayPauseButton(trimmer: ActVideoTrimmer) =
            trimmer.binding.playPauseButton

        /**
         * With resumeOnSeek set, this always seeks to the span start and plays. Otherwise a
         * position past the span end is rewound first: with trimEndSec 10 and currentSecond 11, 11
         * - 10 > 0, so playback restarts at trimStartMs. playWhenReady is then flipped from the
         * current isPlaying state.
         */
        @JvmStatic fun togglePlayback(trimmer: ActVideoTrimmer) {
            try {
                if (trimmer.resumeOnSeek) {
                    trimmer.seekTo(trimmer.trimStartMs)
                    trimmer.player?.playWhenReady = true
                } else {
                    // Past the trim end → seek back to start, then toggle
                    if (trimmer.currentSecond - trimmer.trimEndSec > 0) {
                        trimmer.seekTo(trimmer.trimStartMs)
                    }
                    trimmer.player?.apply {
                        playWhenReady = !isPlaying
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ticks once a second. It stores the position in seconds, moves the position bar while
     * playback stays inside the span, and pauses once the span end is passed. The finally block
     * reposts it even if the body throws, so after the first post it keeps running until onDestroy
     * removes it.
     */
    class PositionUpdater(private val trimmer: ActVideoTrimmer) : Runnable {
        override fun run() {
            try {
                trimmer.player?.apply {
                    // Integer division drops the fraction, so 10900 ms becomes 10. The pause
                    // therefore happens only once the position reaches trimEndSec + 1 seconds.
                    trimmer.currentSecond = currentPosition / 1000
                    if (isPlaying) {
                        if (trimmer.currentSecond <= trimmer.trimEndSec) {
                            trimmer.seekBar.setMinStartValue(trimmer.currentSecond.toFloat()).apply()
                        } else {
                            // stop at the trim end
                            playWhenReady = false
                        }
                    }
                }
            } finally {
                trimmer.handler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Takes seconds, the unit of every span field here, and passes milliseconds to ExoPlayer. A
     * null player makes this do nothing.
     */
    fun seekTo(seconds: Long) {
        player?.seekTo(seconds * 1000)
    }

    // The video shows on black behind the bars
    private fun prepareWindow() = window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.BLACK))

    /**
     * Closes the screen with RESULT_CANCELED and an empty intent. The toolbar's close button uses
     * it.
     */
    fun cancelAndFinish() {
        val cancelIntent = Intent()
        setResult(RESULT_CANCELED, cancelIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars. Insets are then handled by
        // applyEdgeToEdge and VideoTrimmerInsetsListener.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        prepareWindow()
        binding = TrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)

        // Keeps the display on while this window is visible, through both preview and export.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val root = binding.root
        // Bar color failures are caught and logged so they cannot stop onCreate.
        window.apply {
            try {
                statusBarColor = getColor(android.R.color.transparent)
                navigationBarColor = MaterialColors.getColor(this@ActVideoTrimmer, com.google.android.material.R.attr.colorSurfaceVariant, 0)
                root?.let { v ->
                    // light system-bar icons over the video
                    WindowCompat.getInsetsController(this, v).isAppearanceLightStatusBars = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.topContainer,
            VideoTrimmerInsetsListener(binding.topContainer, binding.bottomControls)
        )

        setSupportActionBar(binding.toolbarLayout.toolbar)
        extras = intent.extras
        val gson = Gson()
        // Gson returns null for a missing extra, so trimOptions may be null. setDataInView then
        // skips the options block and runs in mode 0.
        trimOptions =
            gson.fromJson(extras?.getString("trim_video_option"), TrimVideoOptions::class.java)
        val actionBar = supportActionBar
        try {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeButtonEnabled(true)
            actionBar?.setTitle(getString(R.string.edit_video))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_outline_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { cancelAndFinish() }

        // Only created here. onDestroy dismisses it if it is showing.
        progressDialog = Dialog(this)

        binding.trimVideo.setOnClickListener { trimVideo() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, then cancels any export and closes dialogs, then removes pending
        // PositionUpdater posts so the ticker stops.
        player?.release()
        cancelTrimming()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        // deleteFile works in the app's private files directory and returns false when the file is
        // absent.
        deleteFile("temp_file")
        handler?.removeCallbacks(positionUpdater)
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing the player; nothing here restarts playback on resume.
        player?.playWhenReady = false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Eight thumbnail slots, matching the division by 8 in setDataInView.
        frameViews = arrayOf(
            findViewById(R.id.image_one),
            findViewById(R.id.image_two),
            findViewById(R.id.image_three),
            findViewById(R.id.image_four),
            findViewById(R.id.image_five),
            findViewById(R.id.image_six),
            findViewById(R.id.image_seven),
            findViewById(R.id.image_eight)
        )

        // A no-argument Handler binds to the current thread's looper, the main thread here, so
        // PositionUpdater runs on the UI thread.
        handler = Handler()

        try {
            // create player
            player = ExoPlayer.Builder(this).build()
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            playerView.setPlayer(player)
            val audioAttributes = AudioAttributes.Builder().setContentType(3).setUsage(1).build()
            player?.setAudioAttributes(audioAttributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The player is built above before the loader starts, so setDataInView can attach media to
        // it. The coroutine belongs to the lifecycle scope and is cancelled on destroy.
        lifecycleScope.launch {
            VideoTrimmerDataLoader(this@ActVideoTrimmer).load()
        }
    }

    // The video's player, frames and range bar, once its path is known (ActionRunnable's trimmer branch)
    fun setDataInView() {
                ViewUtils.log("VideoUri:: $videoUri")
                binding.progressBar.visibility = View.GONE
                binding.playerLayout.apply { ViewUtils.showView(this) }
                // Length in seconds; every bar value and span below uses this unit.
                lastUpdateMs = TimeFormatter.durationOf(this, videoUri)

                //Set Click on the play button to start video playing
                binding.playPauseButton.setOnClickListener(DispatchClickListener(this, 0))

                //To handle single click on video
                playerView.videoSurfaceView?.setOnClickListener(DispatchClickListener(this, 0))
                try {
                    trimOptions?.run {
                        // Mode 0 gives a free range with a 2-second gap further down.
                        pendingCount = when (trimType) {
                            TrimType.FIXED_DURATION -> 1
                            TrimType.MIN_DURATION -> 2
                            TrimType.MIN_MAX_DURATION -> 3
                            else -> 0
                        }
                        wasPlaying = hideSeekBar

                        // A zero option means the whole length is used. For example, fixedDuration
                        // 0 on a 45-second video gives a 45-second fixed span.
                        fixedDuration.let {
                            rangeStartMs = it
                            rangeStartMs = if (it == 0L) lastUpdateMs else it
                        }
                        minDuration.let {
                            rangeEndMs = it
                            rangeEndMs = if (it == 0L) lastUpdateMs else it
                        }

                        // minToMax is read only in mode 3, with index 0 as the minimum span and
                        // index 1 as the maximum.
                        if (pendingCount == 3) {
                            minToMax.let {
                                lastSeekMs = it[0]
                                durationMs = it[1]
                                lastSeekMs = if (it[0] == 0L) lastUpdateMs else it[0]
                                durationMs = if (it[1] == 0L) lastUpdateMs else it[1]
                            }
                        }
                    }
                } catch (err: IllegalArgumentException) {
                    err.printStackTrace()
                }
                videoUri?.let {
                    try {
                        val dataSourceFactory = DefaultDataSource.Factory(this)
                        val extractors = DefaultExtractorsFactory()
                        val mediaItem = MediaItem.fromUri(it)
                        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractors).createMediaSource(mediaItem)

                        // Playback starts as soon as the media is prepared, and
                        // VideoPlayerStateListener receives the player's events.
                        player?.setMediaSource(mediaSource)
                        player?.prepare()
                        player?.playWhenReady = true
                        player?.let { exoPlayer -> exoPlayer.addListener(VideoPlayerStateListener(this)) }
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                    try {
                        // Spacing between thumbnails in seconds. An 80-second video gives 10, so
                        // the frames come from 10 s to 80 s. Below 8 seconds, integer division
                        // gives 0 and every thumbnail shows the first frame.
                        val frameInterval = lastUpdateMs / 8
                        // Index of the frame shown by the next thumbnail; stops growing at the video duration.
                        var frame = 1
                        for (view in frameViews) {
                            val position = frame.toLong()
                            // Glide's frameOf takes microseconds, hence seconds × 1000000.
                            // Interval 10 at position 1 gives 10000000.
                            val frameOptions = RequestOptions.frameOf(frameInterval * position * 1000000)
                            // Thumbnails load from the trim_video_uri extra string, not from
                            // videoUri.
                            Glide.with(this)
                                .load(extras?.getString("trim_video_uri"))
                                .apply(frameOptions)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(view)
                            if (position < lastUpdateMs) {
                                frame++
                            }
                        }
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }

                    //Set view visibility
                    rangeSeekBar.visibility = View.VISIBLE
                    binding.txtStartDuration.visibility = View.VISIBLE
                    binding.txtEndDuration.visibility = View.VISIBLE

                    //Min and Max Duration
                    seekBar.setMaxValue(lastUpdateMs.toFloat()).apply()

                    rangeSeekBar.apply {
                        setMaxValue(lastUpdateMs.toFloat()).apply()
                        setMaxStartValue(lastUpdateMs.toFloat()).apply()
                    }

                    // Each mode sets up the range bar and picks the first span end. Mode 1 locks
                    // the gap at the fixed span. Mode 2 sets both the max start and the gap to the
                    // minimum. Mode 3 uses the minimum as the gap and the maximum as both max
                    // start and end. For minToMax [5, 30] on a 60-second video: gap 5, max start
                    // 30, trimEndSec 30.
                    trimEndSec = when (pendingCount) {
                        1 -> {
                            rangeSeekBar.setFixGap(rangeStartMs.toFloat()).apply()
                            lastUpdateMs
                        }
                        2 -> {
                            rangeSeekBar.setMaxStartValue(rangeEndMs.toFloat()).setGap(rangeEndMs.toFloat()).apply()
                            lastUpdateMs
                        }
                        3 -> {
                            rangeSeekBar.setMaxStartValue(durationMs.toFloat()).setGap(lastSeekMs.toFloat()).apply()
                            durationMs
                        }
                        else -> {
                            rangeSeekBar.setGap(2f).apply()
                            lastUpdateMs
                        }
                    }
                    if (wasPlaying) {
                        seekBar.visibility = View.GONE
                    }

                    //set listeners
                    rangeSeekBar.setOnRangeSeekbarFinalValueListener(VideoTrimmerCallback(this))
                    // Live changes move the player and update the labels, while the final value
                    // goes to VideoTrimmerCallback.
                    rangeSeekBar.setOnRangeSeekbarChangeListener { min, max -> onRangeChanged(min.toLong(), max.toLong()) }
                    seekBar.setOnSeekbarFinalValueListener { value -> onSeekbarFinalValue(value) }
                }
    }

    // The chosen span: the player goes to its start; a span longer than the maximum can't be trimmed
    private fun onRangeChanged(min: Long, max: Long) {
        // Seeks only when the start moves, so dragging just the end thumb leaves playback where it
        // is.
        if (trimStartMs != min) {
            seekTo(min)
            if (!wasPlaying) seekBar.visibility = View.INVISIBLE
        }
        trimStartMs = min
        trimEndSec = max
        binding.txtStartDuration.text = TimeFormatter.formatTime(min)
        binding.txtEndDuration.text = TimeFormatter.formatTime(max)
        // Only mode 3 touches autoPlay. With durationMs 30 and span 10–45, 35 > 30, so trimVideo
        // refuses; narrowing the span sets it back to true.
        if (pendingCount == 3) autoPlay = max - min <= durationMs
    }

    // The position bar's thumb, kept inside the chosen span (SettingsActionHandler's trimmer branch)
    private fun onSeekbarFinalValue(value: Number) {
        val actVideoTrimmer = this
        // The listener is expected to deliver a Long, since the cast accepts no other Number
        // subtype.
        val longValue = value as Long
        val maxValue = actVideoTrimmer.trimEndSec
        // A value strictly inside the span makes the player seek there. A value exactly on
        // trimStartMs or trimEndSec matches no branch and changes nothing.
        if (longValue < maxValue && longValue > actVideoTrimmer.trimStartMs) {
            actVideoTrimmer.seekTo(longValue)
            return
        }
        // Beyond the end, only the thumb snaps back; the player is not moved.
        if (longValue > maxValue) {
            val seekbar = actVideoTrimmer.seekBar
            seekbar.setMinStartValue(actVideoTrimmer.trimEndSec.toFloat()).apply()
            return
        }
        // Before the start, the thumb snaps to the start, and the player follows only if it is
        // playing.
        if (longValue < actVideoTrimmer.trimStartMs) {
            val seekbar = actVideoTrimmer.seekBar
            seekbar.setMinStartValue(actVideoTrimmer.trimStartMs.toFloat()).apply()
            val player = actVideoTrimmer.player
            if (player != null && player.isPlaying) {
                actVideoTrimmer.seekTo(actVideoTrimmer.trimStartMs)
            }
        }
    }

    // Stops the export under way
    fun cancelTrimming() {
        // Both calls are null-guarded, so this has no effect before an export starts. It runs from
        // onDestroy and from the dialog's cancel button.
        transformer?.cancel()
        loadingDialog?.dismiss()
    }

    // Cuts the chosen span into a new file of the video cache (ActionClickListener2's trimmer branch)
    fun trimVideo() {
                    // False only in mode 3 with a span longer than the maximum; that case falls
                    // through to the toast at the end.
                    if (autoPlay) {
                        CacheDirectories.createCacheDirectories()
                        val folderName = CacheDirectories.getVideoCacheDirectory()
                        val folder = File(folderName)
                        if (!folder.exists()) folder.mkdirs()
                        // The timestamp prefix plus createTempFile's own random part keep the name
                        // unique. The empty file is created now, and the export writes to its
                        // path.
                        val f = File.createTempFile(System.currentTimeMillis().toString() + "_jolt", ".mp4", folder)

                        outputName = f.absolutePath
                        ViewUtils.log("outputPath::$outputName" + File(outputName).exists())
                        ViewUtils.log("sourcePath::$videoUri")

                        // Stops preview playback while exporting.
                        player?.playWhenReady = false

                        try {
                            loadingDialog = Dialog(this)
                            // Not cancelable, so the dialog closes only through its cancel button
                            // or code that dismisses loadingDialog.
                            loadingDialog?.setCancelable(false)
                            loadingDialog?.setContentView(R.layout.alert_convert)

                            val cancelButton = loadingDialog?.findViewById<TextView>(R.id.txt_cancel)
                            loadingDialog?.setCancelable(false) // Disable outside touch
                            loadingDialog?.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            cancelButton?.setOnClickListener { cancelTrimming() }

                            loadingDialog?.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Copies the span so later bar moves cannot change this export.
                        val startTime = trimStartMs
                        val endTime = trimEndSec
                        val startTimeStr = TimeFormatter.formatTime(startTime)
                        val endTimeStr = TimeFormatter.formatTime(endTime)

                        val originalFile = File(videoUri.toString())

                        val command = "-y -ss $startTimeStr -to $endTimeStr -i $videoUri -c:v libx264 " +
                                "-preset veryfast -crf 23 -c:a aac -b:a 128k $outputName"
                        ViewUtils.log("command::$command")
                        ViewUtils.log("starting at::$startTime")
                        ViewUtils.log("ending at::$endTime")

                        // Result wraps only the start call. Transformer.start returns before the
                        // export finishes, so success means the export began; later completion or
                        // errors go to VideoTrimListener.
                        val result = try {
                            // Media item for the source, clipped to the selected range (times in seconds)
                            val clipping = MediaItem.ClippingConfiguration.Builder()
                                .setStartPositionMs(startTime * 1000L)
                                .setEndPositionMs(endTime * 1000L)
                                .build()
                            // Clip bounds are the span in milliseconds, so a 5–12 s span gives
                            // 5000–12000 ms.
                            val mediaItem = MediaItem.Builder().setUri(videoUri).setClippingConfiguration(clipping).build()

                            // Re-encode to H.264 video and AAC audio
                            val builder = Transformer.Builder(this)
                            builder.setVideoMimeType(MimeTypes.VIDEO_H264)
                            builder.setAudioMimeType(MimeTypes.AUDIO_AAC)
                            builder.addListener(VideoTrimListener(this))
                            // Kept in transformer so cancelTrimming can stop it.
                            builder.build().also { transformer = it }.start(mediaItem, outputName)
                            Result.success(Unit)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.failure(e)
                        }

                        val error = result.exceptionOrNull()
                        // A failure to start is recorded to Crashlytics and reported with a toast.
                        if (error != null) {
                            FirebaseCrashlytics.getInstance().recordException(error)
                            ViewUtils.showToast(this, getString(R.string.failed_to_trim))
                        }
                    } else {
                        // Tells the user the span is longer than the mode-3 maximum, formatted
                        // from durationMs.
                        Toast.makeText(
                            this,
                            getString(R.string.txt_smaller) + " " + TimeFormatter.formatDuration(durationMs),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
    }
}
