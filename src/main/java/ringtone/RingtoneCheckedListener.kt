package ringtone

import android.widget.RadioGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity

// The call-waiting sound chosen on its screen; a sound being tested stops.
class RingtoneCheckedListener(private val activity: CallWaitingSoundActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.selectedSound = when (checkedId) {
            R.id.beepSound -> "CALL_WAITING_BEEP_SOUND"
            R.id.noSound -> "CALL_WAITING_NO_SOUND"
            else -> "CALL_WAITING_DEFAULT_SOUND"
        }
        activity.releaseTestPlayer()
    }
}
