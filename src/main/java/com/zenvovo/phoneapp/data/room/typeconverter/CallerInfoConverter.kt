/*
 * Parses a JSON array into a list of CallerInfo with Gson, returning an empty list whenever
 * parsing fails.
 */
package com.zenvovo.phoneapp.data.room.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvovo.phoneapp.data.model.notes.CallerInfo

object CallerInfoConverter {
    @JvmStatic
    fun parseCallerInfoList(json: String): List<CallerInfo> {
        return try {
            val type = object : TypeToken<List<CallerInfo>>() {}.type
            // The !! turns a null Gson result into an exception, so it also yields the empty list.
            Gson().fromJson<List<CallerInfo>>(json, type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }
}
