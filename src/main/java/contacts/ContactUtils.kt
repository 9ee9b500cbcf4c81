package contacts

import com.zenvovo.phoneapp.modules.dialer.models.Contact

import android.content.Context
import android.content.Intent
import android.net.Uri

// Contact actions handed to other apps.
object ContactUtils {

    // Opens the messaging app on a new message to the number.
    fun sendSMS(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
