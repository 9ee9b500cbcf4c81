package app.callbacks

import androidx.room.e0_2
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import app.dialer.groupactions.GroupSearchHandler
import dialogs.AlertDialogBuilder
import unnamed.MainThreadAltClickListener
import unnamed.MainThreadClickListener

class AddCategoryDialogLambda(
    private val activity : AddCategories,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val alertDialogBuilder = p1 as AlertDialogBuilder
        alertDialogBuilder.setTitle(R.string.update_background)
        val msgDialog = alertDialogBuilder.params
        msgDialog.m = false
        msgDialog.f = this.activity.getString(R.string.set_cat_as_myctunes_now)
        alertDialogBuilder.setPositiveButton(
            this.activity.getString(R.string.update),
            MainThreadAltClickListener(e0_2(this.activity, 2)),
        )
        alertDialogBuilder.setNegativeButton(
            this.activity.getString(R.string.not_now),
            MainThreadClickListener(GroupSearchHandler(this.activity, 1)),
        )
    }
}
