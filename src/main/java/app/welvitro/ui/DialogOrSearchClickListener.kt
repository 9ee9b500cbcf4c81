/*
 * Click listener whose mode picks the action; mode 0 builds and shows an informational profile
 * dialog on a ManageProfileActivity. The dialog cannot be cancelled by back or outside taps, so
 * only its Close button closes it.
 */
package app.welvitro.ui

import android.os.Bundle
import android.view.View
import ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import unnamed.MainThreadAltClickListener

/**
 * target is typed as BaseActivity, but mode 0 casts it to ManageProfileActivity, so other
 * activities throw there.
 */
class DialogOrSearchClickListener(val target: BaseActivity, val mode: Int): View.OnClickListener{

    override fun onClick(view: View?) {

        // Any mode other than 0 makes the click do nothing.
        when (mode) {
            0 -> {
                // Show profile dialog
                val activity = target as ManageProfileActivity

                MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_rounded
                ).apply {
                    // Blocks dismissal by back press or an outside touch.
                    setCancelable(false)

                    setMessage(activity.getString(R.string.profile_info))

                    // A null listener makes Close only dismiss the dialog.
                    setPositiveButton(
                        activity.getString(R.string.close),
                        null
                    )
                }.create().show()
            }
        }
    }
}
