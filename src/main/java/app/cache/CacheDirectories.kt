package app.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvovo.phoneapp.AppClass
import utils.ViewUtils
import utils.toCacheKey
import java.io.File
import java.net.URLConnection

// Folders under the app's files directory where downloaded call-screen media is kept.
object CacheDirectories {

    @JvmStatic
    fun getCategoryCacheDirectory(categoryName: String): String =
        "${AppClass.instance!!.filesDir.absolutePath}/categories/$categoryName"

    // Scratch folder for media being prepared; wiped when a new call-screen config is saved.
    @JvmStatic
    val TEMP_FILE_PATH: String
        get() = "${AppClass.instance!!.filesDir.absolutePath}/temp"

    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun deleteDirectory(file: File): Boolean = file.deleteRecursively()

    // A random file of a category's folder (null when it has none)
    @JvmStatic
    fun pickRandomImage(files: Array<File>?): File? = files?.filter { it.isFile }?.randomOrNull()

    @JvmStatic
    fun getFilesDirPath(): String = AppClass.instance!!.filesDir.absolutePath

    @JvmStatic
    fun getTempDirectory(): String = TEMP_FILE_PATH

    // The folder a Drive backup is made of (the config JSON and the copied settings files); it is zipped whole.
    // Created when missing.
    @JvmStatic
    fun getAppDirectory(): String = File("${getFilesDirPath()}/Jolt").apply { mkdirs() }.absolutePath

    // Where the backup keeps its copies of the settings files.
    @JvmStatic
    fun getSharedPrefsDirectory(): String = "${getAppDirectory()}/shared_prefs"

    // Makes sure the app's working folders exist (the backup folder, the scratch folder and where the backup zip goes).
    @JvmStatic
    fun createCacheDirectories() {
        val app = AppClass.instance ?: return
        File(getAppDirectory()).mkdirs()
        File(getTempDirectory()).mkdirs()
        File(getFilesDirPath() + app.getString(com.zenvovo.phoneapp.R.string.BackupDirectory)).mkdirs()
    }

    // The file name a downloaded link is stored under: the link's key plus a media extension (jpg when the
    // link shows none, e.g. Unsplash's).
    @JvmStatic
    fun buildCacheFileName(link: String): String {
        val path = link.substringBefore('?').substringAfterLast('/')
        val extension = path.substringAfterLast('.', "").lowercase()
        val isMedia = extension.isNotEmpty() &&
            URLConnection.guessContentTypeFromName("file.$extension")
                ?.let { it.startsWith("image/") || it.startsWith("video/") } == true
        return "${link.toCacheKey()}.${if (isMedia) extension else "jpg"}"
    }

    // Marks the category's current files for deletion once the next downloads are done (DownloadWork
    // deletes the paths listed under "clear_file_path").
    @JvmStatic
    fun queueCategoryFilesForClear(categoryName: String) {
        val app = AppClass.instance ?: return
        val prefs = ViewUtils.getAppPreferences(app)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val paths: ArrayList<String> = try {
            Gson().fromJson<ArrayList<String>>(prefs.getString("clear_file_path", ""), type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        File(getCategoryCacheDirectory(categoryName)).listFiles()?.forEach { file ->
            if (file.absolutePath !in paths) paths.add(file.absolutePath)
        }
        prefs.edit().putString("clear_file_path", Gson().toJson(paths)).apply()
    }

    // Where a picked image or video chosen as a background is kept ("MEDIA_IMAGE" / "MEDIA_VIDEO"); created when missing.
    @JvmStatic
    fun getMediaDirectory(mediaType: String): String = File("${getFilesDirPath()}/media/$mediaType").apply { mkdirs() }.absolutePath

    // Where recorded audio is kept
    @JvmStatic
    fun getMusicCacheDirectory(): String = "${getFilesDirPath()}/music"

    // Where an image about to be assigned to a contact is copied or downloaded
    @JvmStatic
    fun getImageCacheDirectory(): String = "${getFilesDirPath()}/images"

    // Where trimmed videos are written
    @JvmStatic
    fun getVideoCacheDirectory(): String = "${getFilesDirPath()}/videos"

    // Moves the file [name] from [sourceDir] into [destinationDir].
    @JvmStatic
    fun moveFile(sourceDir: String?, name: String, destinationDir: String) {
        val source = File(sourceDir, name)
        val destination = File(destinationDir, name)
        if (source.absolutePath == destination.absolutePath) return
        source.copyTo(destination, overwrite = true)
        source.delete()
    }
}
