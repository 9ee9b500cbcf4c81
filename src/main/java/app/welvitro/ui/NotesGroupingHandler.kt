/*
 * Runs work chosen by mode when invoked with one argument; only mode 0 does anything, deactivating
 * a profile from ManageProfileActivity.
 */
package app.welvitro.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.modules.welvitro.activities.DeactivateProfileJob
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesGroupingHandler (val target: Any, val mode: Int): (Any?) -> Unit {
    override operator fun invoke(args: Any?) {

        // Any mode other than 0 makes the call a no-op.
        when (mode) {
            0 -> {
                // The casts throw ClassCastException unless target is a ManageProfileActivity and
                // args is a DialogInterface.
                val activity = target as ManageProfileActivity
                val dialog = args as DialogInterface

                // DeactivateProfileJob runs on the IO dispatcher in the activity's lifecycle
                // scope, so it is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO, block = DeactivateProfileJob(activity))
            }

            // else (the notes tab's date grouping) waits in pending/app/welvitro/ui/NotesGroupingHandler.kt
        }
    }
}
