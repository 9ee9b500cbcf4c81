/*
 * Records microphone audio into a cache file and returns its path to the calling activity. The
 * record button switches between startRecording and stopRecording, and each of them flips
 * isRecording, swaps the button icon and changes which controls are visible. While recording, a
 * timer refreshes the elapsed time. After a stop, play replays the file, done returns the path
 * with RESULT_OK, and try again recreates the activity. The home button, or pausing while
 * recording, goes through cancelRecording, which stops, deletes the file and finishes.
 */
package com.zenvovo.phoneapp.ui.activities.trimmer

import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import ui.base.BaseActivity
import binding.ActivityAudioRecorderBinding
import com.zenvovo.phoneapp.R
import app.util.applyEdgeToEdge
import app.cache.CacheDirectories
import utils.ViewUtils
import java.io.File
import java.util.Timer
import java.util.UUID

class AudioRecorder: BaseActivity() {

    lateinit var binding: ActivityAudioRecorderBinding
    /**
     * Holds the recorder from startRecording until stopRecording releases it; stopRecording does
     * nothing while it is null.
     */
    var mediaRecorder: MediaRecorder? = null
    var isRecording = false
    /**
     * Wall-clock start in milliseconds; the timer subtracts it from the current time to get the
     * elapsed seconds.
     */
    var recordStartTime: Long = 0
    var timer: Timer? = null
    /**
     * The play and done handlers dereference this with !!, so they expect a recording to have been
     * started first.
     */
    var outputFile: File? = null

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAudioRecorderBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)

        setupToolbar(binding.tl.toolbar, getString(R.string.audio_recorder), R.drawable.ic_close_outline)

        binding.recordBtn.setOnClickListener {
            if (!isRecording) {
                startRecording()
            } else {
                stopRecording()
            }
        }

        binding.playBtn.setOnClickListener {
            MediaPlayer().apply {
                setDataSource(outputFile!!.absolutePath)
                // Each click builds a new player, which releases itself once playback ends.
                setOnCompletionListener { it.release() }
                prepare()
                start()
            }
        }

        binding.done.setOnClickListener {
            val intent = Intent().also {
                // The caller reads the recording's absolute path from the "path" extra.
                it.putExtra("path", outputFile!!.absolutePath)
            }

            setResult(RESULT_OK, intent)
            finish()
        }

        binding.tryAgain.setOnClickListener {
            // Recreating the activity rebuilds every field and view, so the screen returns to its
            // starting state.
            recreate()
        }

    }

    fun startRecording() {
        CacheDirectories.createCacheDirectories()
        val cacheDir = CacheDirectories.getMusicCacheDirectory()
        val musicDir = File(cacheDir)
        if (!musicDir.exists()) musicDir.mkdirs()
        outputFile = File.createTempFile("${UUID.randomUUID()}_Recording", ".mp3", musicDir)

        // The setters follow the order MediaRecorder requires: audio source, then output format,
        // then output file and encoder settings.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputFile!!.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(192000)
        }

        try {
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
            // State and UI change only after start succeeds; on failure isRecording stays false,
            // so the next click tries startRecording again.
            isRecording = true
            binding.recordBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_circle_outline))
            recordStartTime = System.currentTimeMillis()
            startTimer()
            binding.playBtn.visibility = View.GONE
            binding.done.visibility = View.GONE
            binding.tryAgain.visibility = View.GONE
            binding.recordBtn.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            ViewUtils.showToast(this, getString(R.string.try_again))
        }
    }

    fun startTimer() {
        binding.recHint.text = getString(R.string.recording)
        binding.recordingTime.text = getString(R.string.def_time)
        // Ticks every second to show the elapsed recording time
        timer = kotlin.concurrent.timer("timer", false, 0, 1000) {
            runOnUiThread {
                val elapsed = (System.currentTimeMillis() - recordStartTime) / 1000
                // For example, 125 elapsed seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as
                // "02:05".
                binding.recordingTime.text = "%02d:%02d".format(elapsed / 60, elapsed % 60)
            }
        }
    }

    fun cancelRecording() {
        stopRecording()
        // The file is deleted after stopRecording has finished with the recorder, then cleared so
        // nothing refers to it.
        outputFile?.delete()
        outputFile = null
        finish()
    }

    fun stopRecording() {
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // such as stopping right after start. The catch then releases the recorder and
                // resets the hint without showing the playback controls.
                mediaRecorder!!.stop()
                mediaRecorder!!.release()
                mediaRecorder = null
                isRecording = false
                binding.recordBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_outline))
                binding.recHint.text = getString(R.string.ready)
                timer?.cancel()
                binding.playBtn.visibility = View.VISIBLE
                binding.done.visibility = View.VISIBLE
                binding.tryAgain.visibility = View.VISIBLE
                binding.recordBtn.visibility = View.GONE
            }
            catch (e: Exception){
                e.printStackTrace()
                mediaRecorder?.release()
                mediaRecorder = null
                isRecording = false
                timer?.cancel()
                binding.recordBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_outline))
                binding.recHint.text = getString(R.string.ready)
                ViewUtils.showToast(this, getString(R.string.try_again))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> cancelRecording()
        }
        // Still returns the superclass result, so the home item is passed on after cancelling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pausing mid-recording discards the recording and closes the screen instead of keeping
        // the microphone running in the background.
        if(isRecording){
            cancelRecording()
        }
        super.onPause()
    }

}
