package com.zenvovo.phoneapp.ui.activities.trimmer

import actions.ActionClickListener
import app.call.answer.ActionClickListener2
import ag.i_2
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.transformer.b0_2
import androidx.media3.ui.AspectRatioFrameLayout
import ui.base.BaseActivity
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions
import app.ui.binding.TrimmerBinding
import dialogs.LoadingDialog
import e2.g_2
import helpers.getAttrColor
import insets.enableEdgeToEdge
import kotlinx.coroutines.launch
import t0.b2_2
import t0.c2_2
import t0.k2_2
import t0.z_2
import app.trimmer.VideoTrimmerDataLoader
import app.trimmer.VideoTrimmerInsetsListener

class ActVideoTrimmer : BaseActivity() {

    private lateinit var binding: TrimmerBinding
    private val playerView get() = binding.playerViewLib
    private val seekBar get() = binding.rangeLayout.seekbarController
    private val rangeSeekBar get() = binding.rangeLayout.rangeSeekBar
    private val positionUpdater = PositionUpdater(this)

    private var player: ExoPlayer? = null
    private lateinit var videoUri: Uri
    private var trimStartMs: Long = 0
    private var trimEndSec: Long = 0
    private var autoPlay = true

    private var resumeOnSeek = false
    var currentSecond: Long = 0

    private lateinit var frameViews: Array<ImageView>

    var extras: Bundle? = null
    var trimOptions: TrimVideoOptions? = null

    var outputName = ""
    var handler: Handler? = null

    var pendingCount = 0
    var rangeStartMs = 0L
    var rangeEndMs = 0L
    var lastSeekMs = 0L
    var durationMs = 0L
    var wasPlaying = false

    var transformer: b0_2? = null
    var progressDialog: LoadingDialog? = null
    var loadingDialog: Dialog? = null
    var lastUpdateMs = 0L

    companion object {
        const val defaultState = 0

        fun getPlayPauseButton(trimmer: ActVideoTrimmer) =
            trimmer.binding.playPauseButton

        fun togglePlayback(trimmer: ActVideoTrimmer) {
            try {
                if (trimmer.resumeOnSeek) {
                    trimmer.seekTo(trimmer.trimStartMs)
                    trimmer.player?.s(true)
                } else {
                    // Past the trim end → seek back to start, then toggle
                    if (trimmer.currentSecond - trimmer.trimEndSec > 0) {
                        trimmer.seekTo(trimmer.trimStartMs)
                    }
                    trimmer.player?.apply {
                        s(!G())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class PositionUpdater(private val trimmer: ActVideoTrimmer) : Runnable {
        override fun run() {
            try {
                trimmer.player?.apply {
                    trimmer.currentSecond = d0() / 1000
                    if (G()) {
                        if (trimmer.currentSecond <= trimmer.trimEndSec) {
                            trimmer.seekBar.f = trimmer.currentSecond
                            trimmer.seekBar.a()
                        } else {
                            // stop at the trim end
                            s(false)
                        }
                    }
                }
            } finally {
                trimmer.handler?.postDelayed(this, 1000)
            }
        }
    }

    private fun seekTo(seconds: Long) {
        player?.let { it.l0(seconds * 1000, it.T(), false) }
    }

    private fun cancelAndFinish() {
        val cancelIntent = Intent()
        setResult(RESULT_CANCELED, cancelIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        prepareWindow()
        binding = TrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.enableEdgeToEdge(true)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val root = binding.root
        window.apply {
            try {
                statusBarColor = getColor(android.R.color.transparent)
                navigationBarColor = getAttrColor(R.attr.colorSurfaceVariant, this@ActVideoTrimmer)
                root?.let { v ->
                    // Insets controller for the running API level
                    val keyboardController = z_2(v)
                    val controller: i_2 = if (Build.VERSION.SDK_INT >= 30) {
                        k2_2(insetsController, keyboardController).also { it.c = this }
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        c2_2(this, keyboardController)
                    } else {
                        b2_2(this, keyboardController)
                    }
                    controller.f(false)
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
        trimOptions =
            gson.fromJson(extras?.getString("trim_video_option"), TrimVideoOptions::class.java)
        val actionBar = supportActionBar
        try {
            actionBar?.m(true)
            actionBar?.n()
            actionBar?.r(getString(R.string.edit_video))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_outline_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(
            ActionClickListener(
                act = this,
                1
            )
        )

        progressDialog = LoadingDialog(this)

        binding.trimVideo.setOnClickListener(
            ActionClickListener2(
                act = this,
                code = 1
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        deleteFile("temp_file")
        handler?.removeCallbacks(positionUpdater)
    }

    override fun onPause() {
        super.onPause()
        player?.s(false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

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

        handler = Handler()

        try {
            // create player
            player = ExoPlayer.Builder(this).build()
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            playerView.setPlayer(player)
            val audioAttributes = g_2(3, 1)
            player?.B0(audioAttributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        lifecycleScope.launch {
            VideoTrimmerDataLoader(this@ActVideoTrimmer)
        }
    }
}
