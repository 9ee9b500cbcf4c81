/*
 * Type 0 opens the overlay's overflow menu on the clicked view, but only while
 * isCurrentCallMatching is true; any other type dismisses the AssignedOptionBs sheet and reports a
 * Change option.
 */
package app.handlers

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.sheets.AssignedOptionBs

class ClickDispatcher2(
    private val target: Fragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            0 -> {
                if ((target as CallOverlayFragment).isCurrentCallMatching()) {
                    target.showOverflowMenu(p0)
                }
            }
            else -> {
                val bottomSheet = target as AssignedOptionBs
                bottomSheet.dismiss()
                // A null listener means the sheet closes with no option reported.
                bottomSheet.listener?.onOptionSelected(AssignedOptionBs.AssignedOption.Change())
            }
        }
    }
}
