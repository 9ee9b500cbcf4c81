/*
 * Base bottom-sheet fragment that, on every start, makes its sheet fit its content, skip the
 * collapsed state and open fully expanded.
 */
package ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R

open class BaseBottomSheet: BottomSheetDialogFragment() {

    // Gives the sheet the app's bottom-sheet style (the sheets call it from onCreate)
    fun applySheetStyle() {
        setStyle(STYLE_NORMAL, com.zenvovo.phoneapp.R.style.AppBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Dialogs that are not a BottomSheetDialog are left unchanged.
        if (dialog == null) return

        val sheet = dialog.findViewById<View?>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)

        behavior.isFitToContents = true
        behavior.skipCollapsed = true

        // Posted to the sheet's message queue so the expansion runs after the view has been laid
        // out.
        sheet.post {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
