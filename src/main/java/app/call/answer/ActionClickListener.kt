/*
 * Handles a click by opening an image picker for an AssignPickerFragment. It uses either a system
 * pick intent or the fragment's own launcher, depending on a stored preference.
 */
package app.call.answer

import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.R
import app.ui.sheets.AssignPickerFragment
import app.util.CallPreferences
import app.ui.fragment.AnalyticsEvent
import utils.logEvent
import utils.showToast

class ActionClickListener(private val fragment : Fragment, private val type : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every value of type reaches the else branch, so the fragment must be an
        // AssignPickerFragment or the cast below throws ClassCastException.
        when(type){
            // 0: AnswerFragment's ignore branch now lives in AnswerFragment (an inline listener).
            else -> {
                val picker = fragment as AssignPickerFragment
                if (CallPreferences.canPickFromGallery(picker.requireContext())) {
                    logEvent(AnalyticsEvent("IMAGE_PICKER_OPENED", 1))
                    val getIntent = Intent("android.intent.action.PICK")
                    getIntent.type = "image/*"
                    getIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    try {
                        // The result comes back through the fragment's onActivityResult with
                        // request code 0; if no app can handle the intent, a toast is shown
                        // instead.
                        picker.startActivityForResult(getIntent, 0)
                    } catch (e: Exception) {
                        picker.activity?.let { it.showToast(picker.getString(R.string.no_app_cound)) }
                    }
                } else {
                    picker.pickAudioLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
        }
    }
}
