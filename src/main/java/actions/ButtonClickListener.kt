package actions

import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity
import utils.showToast

// Kind 1: the call-waiting sound screen's save button keeps the chosen sound, which the call service plays.
class ButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as CallWaitingSoundActivity).run {
            settings.sharedPreferences.edit().putString("call_waiting_sound", selectedSound).apply()
            showToast(getString(R.string.saved))
            finish()
        }
    }
}
