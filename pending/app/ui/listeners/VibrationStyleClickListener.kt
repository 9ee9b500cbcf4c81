/*
 * Saves the tapped vibration style and closes the dialog. The value which indexes styles, so the
 * list must match the order the dialog shows, and the style's id is stored under VIBRATION_STYLE.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity

class VibrationStyleClickListener(private val activity: TroubleshootActivity, private val styles: List<TroubleshootActivity.VibrationStyle>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val preference = activity.joltPreference
        val vibrationStyle = styles[which]
        val editor = preference.inner.edit()
        editor.putInt("VIBRATION_STYLE", vibrationStyle.id)
        editor.commit()
        editor.apply()
        dialog!!.dismiss()
    }
}
