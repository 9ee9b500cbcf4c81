package app.call.answer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.media3.transformer.b0_2
import app.cache.CacheDirectories
import app.format.TimeFormatter
import app.trimmer.VideoTrimListener
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.CallStatusShareBs
import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import e2.a0_2
import e2.c0_2
import e2.y_2
import h2.s0_2
import java.io.File
import java.util.Collections

class ActionClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                (target as ActVideoTrimmer).apply {
                    if (autoPlay) {
                        CacheDirectories.createCacheDirectories()
                        val folderName = CacheDirectories.getVideoCacheDirectory()
                        val folder = File(folderName)
                        if (!folder.exists()) folder.mkdirs()
                        val f = File.createTempFile(System.currentTimeMillis().toString() + "_jolt", ".mp4", folder)

                        outputName = f.absolutePath
                        ViewUtils.log("outputPath::$outputName" + File(outputName).exists())
                        ViewUtils.log("sourcePath::$videoUri")

                        player?.s(false)

                        try {
                            loadingDialog = Dialog(this)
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

                        val result = try {
                            // Media item for the source, clipped to the selected range
                            val liveConfigBuilder = y_2.e_2.a_2()
                            val requestMetadata = y_2.g_2.a
                            val sourceUri = videoUri
                            val clipBuilder = y_2.b_2.a_2()
                            val startUs = s0_2.P(startTime * 1000L)
                            aj.c_2.a(startUs >= 0L)
                            clipBuilder.a = startUs
                            val endUs = s0_2.P(endTime * 1000L)
                            aj.c_2.a(endUs == Long.MIN_VALUE || endUs >= 0L)
                            clipBuilder.b = endUs
                            val clipping = y_2.b_2(clipBuilder).a()
                            val localConfig = if (sourceUri != null) {
                                y_2.f_2(
                                    sourceUri, null, null, Collections.EMPTY_LIST,
                                    com.google.common.collect.o_2.e, -9223372036854775807L
                                )
                            } else {
                                null
                            }
                            val mediaItem = y_2(
                                "", y_2.c_2(clipping), localConfig, y_2.e_2(liveConfigBuilder),
                                a0_2.B, requestMetadata
                            )

                            // Re-encode to H.264 video and AAC audio
                            val builder = b0_2.a_2(this)
                            val videoMime = c0_2.p("video/avc")
                            aj.c_2.b(c0_2.o(videoMime), "Not a video MIME type: $videoMime")
                            builder.c = videoMime
                            val audioMime = c0_2.p("audio/mp4a-latm")
                            aj.c_2.b(c0_2.k(audioMime), "Not an audio MIME type: $audioMime")
                            builder.b = audioMime
                            builder.k.a(VideoTrimListener(this))
                            builder.a().also { transformer = it }.f(mediaItem, outputName)
                            Result.success(Unit)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.failure(e)
                        }

                        val error = result.exceptionOrNull()
                        if (error != null) {
                            ph.d_2.a().c(error)
                            ViewUtils.showToast(this, getString(R.string.failed_to_trim))
                        }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.txt_smaller) + " " + TimeFormatter.formatDuration(durationMs),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                (target as CallStatusShareBs).apply {
                    ViewUtils.postEvent(AnalyticsEvent("CS_SHARE_CANCELLED", 1))
                    B0()
                }
            }
        }
    }
}
