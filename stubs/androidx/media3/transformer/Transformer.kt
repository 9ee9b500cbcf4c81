// Stands in for media3-transformer's Transformer (androidx.media3:media3-transformer, which no registry here serves):
// exports a media item's clipped span (its ClippingConfiguration) into an MP4 file, copying the source's samples
// between the two times with the platform's MediaExtractor and MediaMuxer (no re-encoding: the asked MIME types
// are not applied). Listeners hear the end on the looper that started the export.
package androidx.media3.transformer

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import java.io.File
import java.nio.ByteBuffer

class Transformer private constructor(private val context: Context, private val listeners: List<Listener>) {
    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}
        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(context: Context) {
        private val context = context.applicationContext
        private val listeners = mutableListOf<Listener>()
        fun setVideoMimeType(mimeType: String) = this
        fun setAudioMimeType(mimeType: String) = this
        fun addListener(listener: Listener) = apply { listeners += listener }
        fun build() = Transformer(context, listeners.toList())
    }

    @Volatile
    private var cancelled = false

    fun start(mediaItem: MediaItem, path: String) {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        val composition = Composition(mediaItem)
        Thread {
            val result = runCatching { export(mediaItem, path) }
            handler.post {
                if (cancelled) return@post
                result.onSuccess { r -> listeners.forEach { it.onCompleted(composition, r) } }
                    .onFailure { e -> listeners.forEach { it.onError(composition, ExportResult(0, 0), ExportException(e)) } }
            }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }

    private fun export(item: MediaItem, path: String): ExportResult {
        val startUs = item.clippingConfiguration.startPositionUs
        val endUs = item.clippingConfiguration.endPositionUs
        val extractor = MediaExtractor()
        val muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            extractor.setDataSource(context, item.localConfiguration!!.uri, null)
            val tracks = (0 until extractor.trackCount).associateWith { extractor.selectTrack(it); muxer.addTrack(extractor.getTrackFormat(it)) }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            val buffer = ByteBuffer.allocate(4 shl 20)
            val info = MediaCodec.BufferInfo()
            var firstUs = -1L
            var lastUs = 0L
            while (!cancelled) {
                val size = extractor.readSampleData(buffer, 0)
                val timeUs = extractor.sampleTime
                if (size < 0 || (endUs != C.TIME_END_OF_SOURCE && timeUs >= endUs)) break
                if (firstUs < 0) firstUs = timeUs
                lastUs = timeUs
                val sync = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                info.set(0, size, timeUs - firstUs, if (sync) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            muxer.stop()
            return ExportResult((lastUs - firstUs.coerceAtLeast(0)) / 1000, File(path).length())
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
