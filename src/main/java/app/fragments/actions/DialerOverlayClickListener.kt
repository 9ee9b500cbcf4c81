package app.fragments.actions

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

// The recents tab's dial-pad button: asks the app's main screen (the phone app's ACTION_DIAL handler) for the
// dial pad.
class DialerOverlayClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL).setPackage(activity.packageName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
