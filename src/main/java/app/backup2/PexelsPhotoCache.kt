/*
 * Stores PexelsPhoto objects as JSON in their own SharedPreferences file, keyed by the toCacheKey
 * form of the trimmed image link. savePhotoDetails writes under the photo's imageForCategory link,
 * and getPhotoDetails reads with a link passed in. A lookup finds an entry only when given that
 * same link.
 */
package app.backup2

import android.content.SharedPreferences
import app.di.BaseApplication
import utils.hasText
import utils.logDebug
import utils.toCacheKey
import com.google.gson.Gson
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto

class PexelsPhotoCache(app: BaseApplication) : SharedPreferences.OnSharedPreferenceChangeListener {
    val prefs = app.getSharedPreferences("categories_details_pexels_photos", 0)

    /**
     * Returns null when the key has no text or nothing is stored under it.
     */
    fun getPhotoDetails(link: String): PexelsPhoto? {
        val hash = link.trim().toString().toCacheKey()

        if (hash.hasText()) {
            val details = prefs.getString(hash, "")
            if (!details.isNullOrEmpty()) {
                val pexelsPhoto = Gson().fromJson(details, PexelsPhoto::class.java)
                logDebug("Pexels Photo Details : $pexelsPhoto")
                return pexelsPhoto
            }
        }

        return null
    }

    fun savePhotoDetails(pexelsPhoto: PexelsPhoto) {
        val link = pexelsPhoto.imageForCategory

        if (link.isBlank()) {
            return
        }

        val editor = prefs.edit()

        editor.putString(link.trim().toString().toCacheKey(), Gson().toJson(pexelsPhoto))
        // apply updates the in-memory map at once and writes to disk later, so an immediate read
        // sees the new value.
        editor.apply()
        editor.apply()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}
}
