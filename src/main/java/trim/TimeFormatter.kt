package trim

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.util.Locale

// The trimmers' times, in whole seconds.
object TimeFormatter {
    // How long the media at [uri] (a path or URI) lasts; 0 when it can't be read
    @JvmStatic
    fun durationOf(context: Context, uri: Uri): Long = try {
        MediaMetadataRetriever().run {
            setDataSource(context, uri)
            (extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).also { release() } / 1000
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    // "00:01:05" for 65 s
    @JvmStatic
    fun formatTime(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    // "40 sec", "2 min 5 sec"
    @JvmStatic
    fun formatDuration(seconds: Long): String =
        if (seconds < 60) "$seconds sec" else "${seconds / 60} min" + (if (seconds % 60 > 0) " ${seconds % 60} sec" else "")
}
