package media

import android.content.Context
import android.net.Uri
import java.io.File

// Copies media the user picked (content URIs of the gallery) into the app's cache, giving the paths of the copies
object MediaImporter {
    fun importUris(context: Context, uris: List<Uri>): List<String> = uris.mapNotNull { uri ->
        runCatching {
            val target = File(context.cacheDir, "picked_${System.nanoTime()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "media"}")
            context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            target.absolutePath
        }.getOrNull()
    }
}
