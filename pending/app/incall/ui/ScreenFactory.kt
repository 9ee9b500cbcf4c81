/*
 * Builds one of two objects depending on variant. Variant 1 builds a rounded alert dialog on the
 * restore backup activity asking to stop and exit, with a confirm button wired to
 * RestoreDialogCallback and a cancel button. Any other variant inflates the speed dial screen and
 * returns its binding after checking its list and toolbar children.
 */
package app.incall.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.backup.RestoreDialogCallback
import app.ui.binding.ActivityManageSpeedDialBinding
import app.ui.binding.ToolbarBinding3
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity
import com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity
import unnamed.DialogButtons
import unnamed.MainThreadAltClickListener
import unnamed.TextChecks

class ScreenFactory(val target: Any, val variant: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            1 -> {
                val context: Context = target as RestoreBackupActivity
                val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
                val params = builder.a
                params.m = false
                params.f = context.getString(R.string.restore_stop_exit)
                val text = context.getString(R.string.stop_exit)
                val listener = RestoreDialogCallback(context, 0)
                builder.n(text, MainThreadAltClickListener(listener))
                val cancelText = context.getString(R.string.lbl_cancel)
                DialogButtons.setNegative(TextChecks.checked(cancelText, "getString(...)"), builder, cancelText)
                builder.create()
            }
            else -> {
                val activity = target as ManageSpeedDialActivity
                val rootView = activity.layoutInflater.inflate(
                    R.layout.activity_manage_speed_dial, null, false)
                // Id reported when a required child view is missing.
                var missingId = R.id.speedDialList
                // missingId is set before each lookup, so if that lookup returns null the
                // exception below names that view; the list is checked before the toolbar.
                val speedDialList = cc.d_2.c(rootView, R.id.speedDialList) as RecyclerView?
                if (speedDialList != null) {
                    missingId = R.id.tl
                    val toolbar = cc.d_2.c(rootView, R.id.tl)
                    if (toolbar != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root view
                        // must be one.
                        return ActivityManageSpeedDialBinding(
                            rootView as LinearLayout, speedDialList, ToolbarBinding3.bind(toolbar))
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                // Reached only when a required child is absent; the message carries the resource
                // name of the first id that was not found.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
