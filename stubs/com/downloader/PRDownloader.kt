// Stands in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
// A download really fetches the url over HTTP(S) into dirPath/fileName (through a temporary file).
package com.downloader

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object PRDownloader {
    @JvmStatic
    fun download(url: String, dirPath: String?, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath ?: "", fileName)
}

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
) {
    private var priority: Priority = Priority.MEDIUM

    fun setPriority(priority: Priority): DownloadRequestBuilder = apply { this.priority = priority }

    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName, priority)
}

class DownloadRequest internal constructor(
    val url: String,
    val dirPath: String,
    val fileName: String,
    val priority: Priority,
) {
    // Downloads on a thread of its own and tells [listener] on the main thread how it went; the id of the download.
    fun start(listener: OnDownloadListener): Int {
        Thread {
            val response = executeSync()
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                if (response.isSuccessful) listener.onDownloadComplete() else listener.onError(response.error)
            }
        }.start()
        return "$url$dirPath$fileName".hashCode()
    }

    // Downloads on the calling thread and reports how it went.
    fun executeSync(): Response {
        val target = File(dirPath, fileName)
        val temp = File(dirPath, "$fileName.temp")
        var connection: HttpURLConnection? = null
        return try {
            target.parentFile?.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 20_000
            connection.readTimeout = 20_000
            connection.instanceFollowRedirects = true
            val code = connection.responseCode
            if (code !in 200..299) {
                Response(false, Error(responseCode = code, isServerError = true))
            } else {
                connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
                if (!temp.renameTo(target)) {
                    temp.copyTo(target, overwrite = true)
                    temp.delete()
                }
                Response(true, null)
            }
        } catch (e: Exception) {
            temp.delete()
            Response(false, Error(isConnectionError = true, serverErrorMessage = e.message))
        } finally {
            connection?.disconnect()
        }
    }
}

class Response internal constructor(val isSuccessful: Boolean, error: Error?) {
    val error: Error = error ?: Error()
}

class Error(
    val responseCode: Int = 0,
    val isServerError: Boolean = false,
    val isConnectionError: Boolean = false,
    val serverErrorMessage: String? = null,
)

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error)
}
