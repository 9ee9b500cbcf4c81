package files

import android.content.Context
import android.net.Uri
import java.io.File

// Files picked from the gallery or handed back by the crop screen.
object FileHelper {
    // Copies what [uri] points at into a new file of the app's cache (null when it can't be read).
    @JvmStatic
    fun copyUriToFile(context: Context, uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(context.cacheDir, "picked_${System.currentTimeMillis()}").also { file ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // The path of a file: URI (null for other URIs).
    @JvmStatic
    fun getPathFromUri(uri: Uri): String? = if (uri.scheme == "file") uri.path else null
}
