/*
 * Writes the item chosen in a single-choice dialog into shared Ref holders and enables the
 * positive button once any item is picked.
 */
package app.incallui.callbacks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class SingleChoiceClickListener(
    private val selectedFlag: Ref.BooleanRef,
    private val selectedItem: Ref.ObjectRef<Any?>,
    private val items: ArrayList<Any>,
    private val dialog: Ref.ObjectRef<AlertDialog?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        selectedFlag.element = true
        // which indexes items directly, so items must list the choices in the order the dialog
        // shows them.
        selectedItem.element = items[which]
        dialog.element?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
    }
}
