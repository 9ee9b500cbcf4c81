package com.zenvovo.phoneapp.ui.activities.trimmer

import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.transformer.Transformer
import app.cache.CacheDirectories
import app.trimmer.AudioTrimListener
import app.trimmer.AudioTrimmerDataLoader
import app.trimmer.TrimmerPlayerStateListener
import app.ui.binding.AudioTrimmerBinding
import app.util.applyEdgeToEdge
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions
import kotlinx.coroutines.launch
import trim.TimeFormatter
import trimming.TrimType
import ui.base.BaseActivity
import utils.ViewUtils
import java.io.File

// Cuts a span of an audio file (opened with "trim_video_uri" and the "trim_video_option" JSON, as the video trimmer)
// and hands the new file back under "trimmed_video_path".
class ActAudioTrimmer : BaseActivity() {
    lateinit var binding: AudioTrimmerBinding
    val logTag = "ActAudioTrimmer"
    var extras: Bundle? = null
    var trimStartUri: Uri? = null
    var sourceUri: Uri? = null
    var player: ExoPlayer? = null
    var transformer: Transformer? = null
    var progressDialog: Dialog? = null
    @JvmField var outputPath = ""
    var showOpenLocation = false
    @JvmField var resumeOnSeek = false

    // seconds: the audio's length, the chosen span, its minimum and maximum length
    var lastUpdateMs = 0L
    var startTime = 0L
    var endTime = 0L
    private var minSpan = 2L
    var duration = 0L
    val canTrim get() = endTime - startTime <= duration

    private val handler = Handler(Looper.getMainLooper())

    // Stops the playing at the span's end, checked once a second
    @JvmField val defaultState: Runnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            player?.let { if (it.isPlaying && it.currentPosition / 1000 >= endTime) it.playWhenReady = false }
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        @JvmStatic fun getPlayPauseButton(trimmer: ActAudioTrimmer) = trimmer.binding.playPauseButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioTrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)
        setupToolbar(binding.tl.toolbar, getString(R.string.trim_audio), R.drawable.ic_close_outline)
        binding.tl.toolbar.setNavigationOnClickListener { finish() }
        extras = intent.extras
        player = ExoPlayer.Builder(this).build()
        lifecycleScope.launch { AudioTrimmerDataLoader(this@ActAudioTrimmer).load() }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(defaultState)
        player?.release()
        progressDialog?.dismiss()
    }

    // The audio's title, else its file's name
    fun handleRetriever(retriever: MediaMetadataRetriever?) {
        binding.title.text = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: sourceUri?.lastPathSegment
        retriever?.release()
    }

    fun controlView(): View = binding.playPauseButton

    fun togglePlayback() {
        player?.let {
            if (resumeOnSeek || it.currentPosition / 1000 >= endTime) it.seekTo(startTime * 1000)
            it.playWhenReady = !it.isPlaying
        }
    }

    fun initViews() {
        binding.rangeSeekBar.setOnRangeSeekbarChangeListener { min, max ->
            if (startTime != min.toLong()) player?.seekTo(min.toLong() * 1000)
            startTime = min.toLong()
            endTime = max.toLong()
            binding.txtStartDuration.text = TimeFormatter.formatTime(startTime)
            binding.txtEndDuration.text = TimeFormatter.formatTime(endTime)
        }
    }

    fun loadMedia(uri: Uri) {
        player?.apply {
            setMediaItem(MediaItem.fromUri(uri))
            addListener(TrimmerPlayerStateListener(this@ActAudioTrimmer))
            prepare()
        }
    }

    // The span bar within the asked lengths (all of the audio when no maximum is asked)
    fun initTrimmer() {
        val options = Gson().fromJson(extras?.getString("trim_video_option"), TrimVideoOptions::class.java) ?: TrimVideoOptions()
        duration = lastUpdateMs
        if (options.trimType == TrimType.MIN_MAX_DURATION) {
            minSpan = options.minToMax[0]
            duration = options.minToMax[1]
        }
        binding.rangeSeekBar.setMaxValue(lastUpdateMs.toFloat()).setMaxStartValue(duration.toFloat()).setGap(minSpan.toFloat()).apply()
    }

    // Cuts the chosen span into a new file of the music cache (MultiActionClickListener's audio-trimmer branch)
    fun trimAudio() {

                if (canTrim) {

                    CacheDirectories.createCacheDirectories()

                    val dir = CacheDirectories.getMusicCacheDirectory()

                    val file = File(dir)
                    if (!file.exists()) {
                        file.mkdirs()
                    }

                    var outputFile = File.createTempFile(
                        "${System.currentTimeMillis()}_ObreTia",
                        ".mp3",
                        file
                    )
                    outputPath = outputFile.absolutePath

                    ViewUtils.logDebug("outputPath::$outputPath${File(outputPath).exists()}")
                    ViewUtils.logDebug("sourcePath::$sourceUri")
                    player?.playWhenReady = false

                    try {
                        progressDialog = Dialog(this)
                        progressDialog!!.setCancelable(false)
                        progressDialog?.setContentView(R.layout.alert_convert)
                        val txt_cancel = progressDialog?.findViewById<TextView>(R.id.txt_cancel)


                        progressDialog?.setCancelable(false)
                        progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        txt_cancel?.setOnClickListener {
                            finish()
                        }
                        progressDialog?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val command =
                        "-y -ss $startTime -t ${(endTime - startTime)} -i $sourceUri -vn -map 0:a -acodec libmp3lame -ar 44100 -b:a 128k $outputPath"

                    ViewUtils.logDebug("command::$command")

                    runCatching {
                        /* Use runCatching to handle exceptions */
                        transformer = Transformer.Builder(this@ActAudioTrimmer).run {
                            setAudioMimeType(MimeTypes.AUDIO_AAC)
                            addListener(AudioTrimListener(this@ActAudioTrimmer))
                            build()
                        }
                        transformer?.start(
                            MediaItem.Builder().apply {
                                setClippingConfiguration(
                                    MediaItem.ClippingConfiguration.Builder().run {
                                        setStartPositionMs(startTime * 1000L)
                                        setEndPositionMs((endTime * 1000L))
                                    }.build())
                                sourceUri?.let { setUri(it) }
                            }.build(),
                            outputPath
                        )

                    }.onFailure {
                        it.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(it)
                        ViewUtils.showToast(this@ActAudioTrimmer, getString(R.string.failed_to_trim))
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.txt_smaller_audio) + " " + TimeFormatter.formatDuration(
                            duration
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
    }
}
