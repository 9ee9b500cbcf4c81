/*
 * Click listener that picks its action by mode; mode 0 opens the profile dialog on a
 * ManageProfileActivity.
 */
package app.welvitro.ui

import android.view.View
import androidx.appcompat.widget.PopupMenu
import ui.base.BaseActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity

class PopupMenuClickListener (val target: BaseActivity, val mode: Int): View.OnClickListener{

    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                // The cast throws unless target is a ManageProfileActivity; any other mode ignores
                // the click.
                val activity = target as ManageProfileActivity

                // Call the profile dialog
                activity.showProfileDialog(true)
            }

        }

    }


}
