package notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.incallui.callbacks.MissedCall

// The caller's photo for the missed-call notification (null when the contact has none or it cannot be read)
class MissedCallAvatar(private val context: Context, private val call: MissedCall) {
    fun getBitmap(): Bitmap? {
        val uri = call.photoUri ?: return null
        return try {
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }
}
