package app.incall.ui

import android.view.View
import app.backup.BackupResultListener
import app.util.ClickDispatcher
import app.trimmer.DispatchClickListener
import app.trimmer.VideoPlayerStateListener
import app.trimmer.VideoTrimmerCallback
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.SettingsActionHandler
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import com.karumi.dexter.R
import trim.TimeFormatter
import trim.TrimType
import utils.ViewUtils

class ActionRunnable(val target: Any, val variant: Int) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val item = target as CallCardPresenter
                val ui = item.ui as CallCardPresenter.CallCardUi?
                if (ui == null) {
                    item.callTimer.removeCallbacks(item.callTimer.tickRunnable)
                    item.callTimer.running = false
                    return
                }

                val primaryCall = item.primaryCall
                if (primaryCall != null && primaryCall.callState() == 3) {
                    val callStart = primaryCall.connectTimeMillis()
                    val duration = System.currentTimeMillis() - callStart
                    ui.setElapsedTime(duration, true)
                } else {
                    ui.setElapsedTime(0, false)
                    item.callTimer.removeCallbacks(item.callTimer.tickRunnable)
                    item.callTimer.running = false
                }
            }
            else -> with(target as ActVideoTrimmer) {
                ViewUtils.log("VideoUri:: $videoUri")
                binding.progressBar.visibility = View.GONE
                binding.playerLayout.apply { ViewUtils.setup(this) }
                lastUpdateMs = TimeFormatter.durationOf(this@with, videoUri)

                //Set Click on the play button to start video playing
                btnVideoPlayer.setOnClickListener(ClickDispatcher(this@with, 3))

                //To handle single click on video
                playerView.videoSurfaceView?.setOnClickListener(DispatchClickListener(this@with, 0))
                try {
                    trimOptions?.run {
                        pendingCount = when (trimType) {
                            TrimType.FIXED_DURATION -> 1
                            TrimType.MIN_DURATION -> 2
                            TrimType.MIN_MAX_DURATION -> 3
                            else -> 0
                        }
                        wasPlaying = hideSeekBar

                        fixedDuration.let {
                            rangeStartMs = it
                            rangeStartMs = if (it == 0L) lastUpdateMs else it
                        }
                        minDuration.let {
                            rangeEndMs = it
                            rangeEndMs = if (it == 0L) lastUpdateMs else it
                        }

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
                        val dataSourceFactory = androidx.media3.datasource.d_2(
                            this,
                            this@with.getString(R.string.app_name)
                        )
                        val extractors = g3.m_2()
                        val extractorFactory = SettingsActionHandler(extractors)
                        val loadErrorHandlingPolicy = androidx.media3.exoplayer.upstream.a_2()
                        val mediaItem = e2.y_2.b(it)
                        val mediaSource = androidx.media3.exoplayer.source.m_2(
                            mediaItem, dataSourceFactory, extractorFactory,
                            androidx.media3.exoplayer.drm.b_2.a, loadErrorHandlingPolicy, 1048576, null)

                        player?.m0(mediaSource)
                        player?.e()
                        player?.s(true)
                        player?.let { exoPlayer -> exoPlayer.L.a(VideoPlayerStateListener(this@with)) }
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                    try {
                        val frameInterval = lastUpdateMs / 8
                        // Index of the frame shown by the next thumbnail; stops growing at the video duration.
                        var frame = 1
                        for (view in imageViews) {
                            val position = frame.toLong()
                            val frameOptions = e8.f_2().v(v7.h0_2.d, frameInterval * position * 1000000) as e8.f_2
                            com.bumptech.glide.c_2.c(this@with)
                                .g(this@with)
                                .q(extras?.getString("trim_video_uri"))
                                .F_2(frameOptions)
                                .R(x7.f_2().apply { a = g8.a_2() })
                                .I(view)
                            if (position < lastUpdateMs) {
                                frame++
                            }
                        }
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }

                    //Set view visibility
                    rangeSeekBar.visibility = View.VISIBLE
                    binding.y.visibility = View.VISIBLE
                    binding.x.visibility = View.VISIBLE

                    //Min and Max Duration
                    seekBar.c = lastUpdateMs.toFloat()
                    seekBar.e = lastUpdateMs.toFloat()
                    seekBar.a()

                    rangeSeekBar.apply {
                        d = lastUpdateMs.toFloat()
                        g = lastUpdateMs.toFloat()
                        b()

                        e = lastUpdateMs.toFloat()
                        r = lastUpdateMs.toFloat()
                        b()
                    }

                    trimEndSec = when (pendingCount) {
                        1 -> {
                            rangeSeekBar.apply {
                                H = rangeStartMs.toFloat()
                                b()
                            }
                            lastUpdateMs
                        }
                        2 -> {
                            rangeSeekBar.apply {
                                e = rangeEndMs.toFloat()
                                r = rangeEndMs.toFloat()
                                y = rangeEndMs.toFloat()
                                b()
                            }
                            lastUpdateMs
                        }
                        3 -> {
                            rangeSeekBar.apply {
                                e = durationMs.toFloat()
                                r = durationMs.toFloat()
                                y = lastSeekMs.toFloat()
                                b()
                            }
                            durationMs
                        }
                        else -> {
                            rangeSeekBar.apply {
                                y = 2f
                                b()
                            }
                            lastUpdateMs
                        }
                    }
                    if (wasPlaying) {
                        seekBar.visibility = View.GONE
                    }

                    //set listeners
                    rangeSeekBar.setOnRangeSeekbarFinalValueListener(VideoTrimmerCallback(this))
                    rangeSeekBar.setOnRangeSeekbarChangeListener(BackupResultListener(this))
                    seekBar.setOnSeekbarFinalValueListener(SettingsActionHandler(this))
                }
            }
        }
    }
}
