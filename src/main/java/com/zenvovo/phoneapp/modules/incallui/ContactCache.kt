package com.zenvovo.phoneapp.modules.incallui

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import calls.ContactCallHelper
import java.util.concurrent.ConcurrentHashMap

/** Contact name and photo of the numbers on a call, looked up once in the phone's contacts. */
class ContactCache private constructor(private val context: Context) {

    class ContactInfo(val number: String, val name: String?, val photoUri: String?, val contactId: Long) {
        val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: number
    }

    private val cache = ConcurrentHashMap<String, ContactInfo>()

    fun get(number: String): ContactInfo {
        cache[number]?.let { return it }
        val info = lookup(number)
        cache[number] = info
        return info
    }

    fun clear() = cache.clear()

    private fun lookup(number: String): ContactInfo {
        if (number.isBlank() || !ContactCallHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return ContactInfo(number, null, null, 0L)
        }
        return try {
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
            val projection = arrayOf(
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI,
                ContactsContract.PhoneLookup._ID
            )
            context.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                if (c.moveToFirst()) ContactInfo(number, c.getString(0), c.getString(1), c.getLong(2)) else null
            } ?: ContactInfo(number, null, null, 0L)
        } catch (e: Exception) {
            ContactInfo(number, null, null, 0L)
        }
    }

    companion object {
        @Volatile
        private var instance: ContactCache? = null

        @JvmStatic
        fun getInstance(context: Context): ContactCache =
            instance ?: synchronized(this) {
                instance ?: ContactCache(context.applicationContext).also { instance = it }
            }
    }
}
