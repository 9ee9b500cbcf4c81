package app.incall.ui

import android.content.Intent
import android.net.Uri

// The call card's "WhatsApp" option: opens a WhatsApp chat with the caller's number
class WhatsAppAction(private val fragment: CallCardFragment, private val number: String) : () -> Unit {
    override fun invoke() {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() })))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
