package app.handlers

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.transformer.Transformer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SimSelectionAdapter
import app.cache.CacheDirectories
import app.dialer.listeners.SimSelectionDialog
import app.incall.ui.CallCardFragment
import app.incall.ui.CallCardPresenter
import app.trimmer.AudioTrimListener
import utils.ViewUtils
import callui.IncomingCallSheet
import calls.ContactCallHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer
import java.io.File
import timeformat.TimeFormatter
import viewbinding.LayoutSimSelectionBinding

class MultiActionClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).run { listener?.remindMe(binding.remindMe) }
            2 -> (target as ContactDetailActivity).run {
                if (contact != null && ContactCallHelper.canSelectSim(this)) {
                    val adapter = SimSelectionAdapter(this, contact?.numbers ?: emptyList())

                    val simBinding = LayoutSimSelectionBinding.inflate(layoutInflater)
                    simBinding.root.layoutManager = LinearLayoutManager(this)
                    simBinding.root.adapter = adapter

                    val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                    builder.setCancelable(false)
                    SimSelectionDialog(this, simBinding, adapter).invoke(builder)
                    builder.create().show()
                }
            }
            3 -> (target as IncomingCallSheet).listener?.onAnswerClicked()
            else -> (target as ActAudioTrimmer).apply {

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
                    player?.s(false)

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
                        transformer = Transformer.Builder(this@apply).run {
                            setAudioMimeType(MimeTypes.AUDIO_AAC)
                            addListener(AudioTrimListener(this@apply))
                            build()
                        }
                        transformer.start(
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
                        ViewUtils.showToast(this@apply, getString(R.string.failed_to_trim))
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
    }
}
