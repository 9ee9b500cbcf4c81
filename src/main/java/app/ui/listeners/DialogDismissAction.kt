/*
 * Ignores the dialog it receives and calls restartApp on the stored JoltProPackages activity with
 * 3.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.util.restartApp
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class DialogDismissAction(private val activity: JoltProPackages) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        restartApp(activity, 3)
    }
}
