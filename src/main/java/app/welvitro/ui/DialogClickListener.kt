/*
 * Opens a cancelable rounded dialog listing the two profile modes when the view is clicked.
 */
package app.welvitro.ui

import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

val ProfileModeClickListener: (AddProfileActivity) -> (View) -> Unit = { context ->
        {
            val filterList: List<String> = listOf(
                context.getString(R.string.auto_reject_calls),
                context.getString(R.string.manage_ringing)
            )
            val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
            builder.setCancelable(true)
            // Items are built from filterList and the listener gets that same list, so a tapped
            // index matches its position in filterList.
            builder.setItems(filterList.toTypedArray(), ProfileActionChoiceListener(context, filterList))
            builder.create().show()
        }
    }
