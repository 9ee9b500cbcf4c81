/*
 * Fills a builder with a single-choice list of vibration style names in the order of styles, so
 * row positions match the indexes VibrationStyleClickListener reads back. selectedIndex is the row
 * shown as chosen. Tapping a row saves it and dismisses the dialog, while Cancel or an outside tap
 * closes it without saving.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VibrationStyleDialog(private val activity: TroubleshootActivity, private val styles: List<TroubleshootActivity.VibrationStyle>, private val selectedIndex: Int) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: MaterialAlertDialogBuilder) {
        dialogBuilder.setCancelable(true)
        dialogBuilder.setTitle(activity.getString(R.string.select_vibration_style))
        dialogBuilder.setSingleChoiceItems(
            styles.map { it.name }.toTypedArray(),
            selectedIndex,
            VibrationStyleClickListener(activity, styles)
        )
        dialogBuilder.setNegativeButton(activity.getString(R.string.lbl_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
