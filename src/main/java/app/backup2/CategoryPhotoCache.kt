/*
 * Reads UnsplashPhoto details stored as JSON in the "categories_details" preferences, keyed by the
 * photo URL.
 */
package app.backup2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import app.di.BaseApplication
import utils.ViewUtils

class CategoryPhotoCache(mApp: BaseApplication): SharedPreferences.OnSharedPreferenceChangeListener {

    val prefs = mApp.getSharedPreferences("categories_details", Context.MODE_PRIVATE)

    fun getPhotoDetails(url: String): UnsplashPhoto? {
        if (!ViewUtils.isValidUrl(url)) return null
        // The lookup returns null in three cases: ViewUtils.isValidUrl rejects the URL, the key is
        // missing, or the stored value is empty. Only then is Gson parsing skipped.
        val json = prefs.getString(url, "")
        if (json.isNullOrEmpty()) return null
        val photoDetails = Gson().fromJson(json, UnsplashPhoto::class.java)
        ViewUtils.logDebug("Photo Details : $photoDetails")
        return photoDetails
    }

    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences?,
        key: String?
    ) {

    }

}
