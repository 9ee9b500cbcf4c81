/*
 * Stores Videos objects as JSON in their own SharedPreferences file. The key is the toCacheKey
 * form of the trimmed link from videoForCategory. getVideoDetails must be called with that same
 * link to find an entry, and it returns null otherwise.
 */
package app.backup2

import android.content.SharedPreferences
import app.di.BaseApplication
import utils.hasText
import utils.logDebug
import utils.toCacheKey
import com.google.gson.Gson
import com.zenvovo.phoneapp.modules.pexels.model.Videos

class PexelsVideoCache(app: BaseApplication) : SharedPreferences.OnSharedPreferenceChangeListener {
    val prefs = app.getSharedPreferences("categories_details_pexels_videos", 0)

    fun saveVideoDetails(video: Videos) {
        val editor = prefs.edit()
        // A missing videoForCategory or link becomes empty, and such videos are not stored.
        val link = video.videoForCategory?.link ?: ""
        if (link.isEmpty()) {
            return
        }

        logDebug("Video Details Setting : $link $video")
        editor.putString(link.trim().toString().toCacheKey(), Gson().toJson(video))
        editor.apply()
        editor.apply()
    }

    fun getVideoDetails(link: String): Videos? {
        val hash = link.trim().toString().toCacheKey()

        logDebug("getting detail for $hash")

        if (hash.hasText()) {
            // The empty default lets one check cover both a missing key and an empty stored value.
            val details = prefs.getString(hash, "")
            if (!details.isNullOrEmpty()) {
                val video = Gson().fromJson(details, Videos::class.java)
                logDebug("Video Details : $video")
                return video
            }
        }

        return null
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }
}
