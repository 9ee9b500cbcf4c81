package app.incallui.callbacks

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class CancelCallListener(
    private val activity: MainCallActivity,
    private val callItem: CallItem
) : DialogInterface.OnCancelListener {

    /** This method will be invoked when the dialog is canceled.
     * @param dialog The dialog that was canceled will be passed into the
     * method.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity.handleCallAction(
            callItem.id,
            false
        )
    }
}
