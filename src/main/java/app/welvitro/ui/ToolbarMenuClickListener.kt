package app.welvitro.ui

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageCallHelpActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity

// The manage-calls toolbar's menu: its item opens the help screen
class ToolbarMenuClickListener(private val activity: ManageProfileActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.startActivity(Intent(activity, ManageCallHelpActivity::class.java))
        return true
    }
}
