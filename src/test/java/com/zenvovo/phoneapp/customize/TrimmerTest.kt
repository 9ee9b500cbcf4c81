package com.zenvovo.phoneapp.customize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.ui.sheets.AssignPickerFragment
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer
import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer
import com.zenvovo.phoneapp.utils.videotrim.TrimVideoOptions
import com.google.gson.Gson
import trimming.TrimType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer

// The host has no demuxer (Robolectric's MediaExtractor knows no sample times): here a test video is a file whose
// bytes are its frames, one a second, each a key frame. Robolectric's MediaMuxer writes the frames it gets to its file.
@Implements(MediaExtractor::class)
class OneFramePerSecondExtractor {
    private var frames = ByteArray(0)
    private var next = 0

    @Implementation protected fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) { frames = File(uri.path!!).readBytes() }
    @Implementation protected fun getTrackCount() = 1
    @Implementation protected fun getTrackFormat(index: Int): MediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 8, 8)
    @Implementation protected fun selectTrack(index: Int) {}
    @Implementation protected fun seekTo(timeUs: Long, mode: Int) { next = (timeUs / 1_000_000).toInt() }
    @Implementation protected fun readSampleData(buffer: ByteBuffer, offset: Int) = if (next < frames.size) 1.also { buffer.put(offset, frames[next]) } else -1
    @Implementation protected fun getSampleTime() = if (next < frames.size) next * 1_000_000L else -1L
    @Implementation protected fun getSampleFlags() = MediaExtractor.SAMPLE_FLAG_SYNC
    @Implementation protected fun getSampleTrackIndex() = 0
    @Implementation protected fun advance() = ++next < frames.size
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OneFramePerSecondExtractor::class])
class TrimmerTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A finger set down and lifted on the range bar at [second] of the video's [seconds]
    private fun CrystalRangeSeekbar.tapAt(second: Float, seconds: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, it, width * second / seconds, 1f, 0))
    }

    @Test
    fun videoTrimmedToAFiveSecondSpanBecomesTheGroupsBackground() {
        val (main, detail) = familyDetail(app)
        detail.tapBackgroundMenu()
        val picker = detail.childFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment
        picker.ui.videoBackground.performClick()
        idle()
        // the gallery hands back a ten-second video
        val video = File(app.cacheDir, "waves.mp4").apply { writeBytes(ByteArray(10) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(video.path)), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        idle()

        // the trimmer it opens: the span from 2 s to 7 s is chosen on its range bar and trimmed
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val trimmer = Robolectric.buildActivity(ActVideoTrimmer::class.java, asked).setup().get()
        idle()
        val range = trimmer.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar)
        range.tapAt(2f, 10f)
        range.tapAt(7f, 10f)
        trimmer.findViewById<android.view.View>(R.id.trim_video).performClick()
        awaitTrue { trimmer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).resultCode)
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(trimmer).resultIntent)

        // the group's background is the trimmed file: the frames from 2 s up to 7 s
        awaitTrue { idle(); detail.stored() != null }
        assertEquals("MEDIA_VIDEO", detail.stored()!!.mediaType)
        assertArrayEquals(byteArrayOf(2, 3, 4, 5, 6), File(detail.stored()!!.mediaPath).readBytes())
    }

    // Backgrounds (another part) opens the audio trimmer through TrimAudioBuilder with the video trimmer's extras
    @Test
    fun audioTrimmedToAFiveSecondSpanIsHandedBack() {
        val song = File(app.cacheDir, "song.m4a").apply { writeBytes(ByteArray(10) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(song.path)), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        val options = TrimVideoOptions().apply { trimType = TrimType.MIN_MAX_DURATION; minToMax = longArrayOf(5, 40) }
        val trimmer = Robolectric.buildActivity(ActAudioTrimmer::class.java, Intent(app, ActAudioTrimmer::class.java)
            .putExtra("trim_video_uri", Uri.fromFile(song).toString()).putExtra("trim_video_option", Gson().toJson(options))).setup().get()
        idle()
        trimmer.binding.rangeSeekBar.tapAt(2f, 10f)
        trimmer.binding.rangeSeekBar.tapAt(7f, 10f)
        trimmer.binding.actionButton.performClick()
        awaitTrue { trimmer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).resultCode)
        assertArrayEquals(byteArrayOf(2, 3, 4, 5, 6), File(shadowOf(trimmer).resultIntent.getStringExtra("trimmed_video_path")!!).readBytes())
    }
}
