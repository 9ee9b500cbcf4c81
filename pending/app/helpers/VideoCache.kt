/*
 * Sets up three caches in the init block, one each for the video, music and video-message
 * directories, all with the same "AndroidVideoCache.db" name and a FileNameFromUrl generator.
 * prepareDefaultCacheRoot runs before each one. FileNameFromUrl and CacheKeyFromUrl both implement
 * n8.b_2, which turns a URL string into a name.
 */
package app.helpers

import android.content.Context
import android.os.Environment
import app.cache.CacheDirectories
import app.di.BaseApplication
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import java.io.File

/**
 * Creates the proxy cache servers for videos, music and video messages.
 */
class VideoCache(val appContext: BaseApplication) {
    companion object {
        @Volatile
        private var instance: VideoCache? = null
    }
    init {
        prepareDefaultCacheRoot(appContext)
        m8.e_2(m8.b_2(File(CacheDirectories.getVideoCacheDirectory()), FileNameFromUrl(), n8.e_2(),
            p8.a_2(appContext, "AndroidVideoCache.db", null,1), o8.a_2()))

        prepareDefaultCacheRoot(appContext)
        m8.e_2(m8.b_2(File(CacheDirectories.getMusicCacheDirectory()), FileNameFromUrl(), n8.e_2(),
            p8.a_2(appContext, "AndroidVideoCache.db", null,1), o8.a_2()))

        prepareDefaultCacheRoot(appContext)
        val context: Context? = AppClass.instance
        // When AppClass.instance is null, the video-message directory path is empty, and File("")
        // is passed on.
        val videoMessageCacheDir = if (context == null) {
            ""
        } else {
            // CacheDirectories.prepare() is called only on the non-null branch, before the base
            // directory is read.
            CacheDirectories.prepare()
            CacheDirectories.getBaseDirectory() + context.getString(R.string.VideoMessageCacheDirectory)
        }
        m8.e_2(m8.b_2(File(videoMessageCacheDir), FileNameFromUrl(), n8.e_2(),
            p8.a_2(appContext, "AndroidVideoCache.db", null,1), o8.a_2()))

    }

    /**
     * Prepares the default cache directory: the external app cache directory
     * if it exists or can be created, otherwise the internal one.
     */
    private fun prepareDefaultCacheRoot(context: Context) {
        val log = m8.m_2.a
        var state = ""
        // If this throws NullPointerException, state keeps its initial value, which never equals
        // "mounted", so the external branch is skipped.
        try {
            state = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
        }
        var cacheDir: File? = null
        if ("mounted" == state) {
            // This resolves to <external storage>/Android/data/<packageName>/cache.
            val externalCacheDir = File(File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"),
                context.packageName), "cache")
            cacheDir = externalCacheDir
            // If the directory is missing and mkdirs fails, the failure is logged and cacheDir is
            // reset, so the internal context.cacheDir is chosen next.
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                log.f("Unable to create external cache directory")
                cacheDir = null
            }
        }
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        if (cacheDir == null) {
            val path = "/data/data/" + context.packageName + "/cache/"
            log.f("Can't define system cache directory! '" + path + "%s' will be used.")
        }
    }

    /**
     * A custom file name generator for the cache
     * which takes the file name from the URL.
     */
    class FileNameFromUrl : n8.b_2 {
        override fun a(url: String): String {
            val urll = url.trim()
            val fallBackname = System.currentTimeMillis().toString() + ".file"
            return try {
                // The name is the text after the last '/'. For example, "a/b/clip.mp4" gives index
                // 3, plus 1 is 4, which gives "clip.mp4". With no '/', -1 plus 1 is 0, which keeps
                // the whole trimmed URL. A trailing '/' yields an empty name.
                urll.substring(urll.indexOfLast {
                    it == '/'
                } + 1)
            } catch (e: Exception) {
                e.printStackTrace()
                fallBackname
            }

        }
    }

    /**
     * A custom cache key generator
     * which builds the cache key from the URL.
     */
    class CacheKeyFromUrl : n8.b_2 {
        override fun a(url: String): String {
            // The URL is trimmed and converted with toCacheKey, then formatted by
            // CacheDirectories.buildCacheFileName.
            return CacheDirectories.buildCacheFileName(url.trim().toCacheKey())
        }
    }
}
