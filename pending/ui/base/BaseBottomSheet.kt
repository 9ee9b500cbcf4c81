package ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R

open class BaseBottomSheet: BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        if (dialog == null) return

        val sheet = dialog.findViewById<View?>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)

        behavior.G(true)
        behavior.k0 = true

        sheet.post {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
