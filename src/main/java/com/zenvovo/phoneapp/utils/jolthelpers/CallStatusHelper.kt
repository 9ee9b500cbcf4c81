package com.zenvovo.phoneapp.utils.jolthelpers

import app.di.BaseApplication
import com.google.gson.Gson
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.zenvovo.phoneapp.data.model.CallStatus

// Keeps the user's call status (text and emoji) and the token of the verified number.
class CallStatusHelper(val application: BaseApplication, val gson: Gson) {
    // Where the statuses of callers are cached (the app's settings store), as JSON under "CALL_STATUS_" + number hash
    val prefs: Lazy<SharedPreferences> = lazy { PreferenceManager.getDefaultSharedPreferences(application) }

    // Caches a caller's status (null: clears it)
    fun saveCallStatus(phoneHash: String, status: CallStatus?) {
        prefs.value.edit().putString("CALL_STATUS_" + phoneHash, status?.let { gson.toJson(it) } ?: "").apply()
    }
}
