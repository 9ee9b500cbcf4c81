package utils

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.R

// Opens the system screen of [action]; a phone without it gets a message instead of a crash.
fun Fragment.launchActionSafely(action: String) {
    try {
        startActivity(Intent(action))
    } catch (e: ActivityNotFoundException) {
        context?.showToast(getString(R.string.no_app_cound))
    }
}

// Shows [message] to the user of the fragment's screen.
fun Fragment.showMessageFromFragment(message: String) {
    context?.showToast(message)
}
