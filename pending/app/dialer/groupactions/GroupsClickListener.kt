/*
 * Click listener whose kind picks the target. Kind 0 clears the groups fragment's search field.
 * Any other kind dismisses a BackgroundOptionSheet and then tells its listener, if one is set,
 * that ForAll was chosen.
 */
package app.dialer.groupactions

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.sheets.BackgroundOptionSheet
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment

class GroupsClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(_v: View) {
        when (kind) {
            0 -> {
        val f = fragment as GroupsFragment
        f.binding.searchBar.searchInput.setText(null)
            }
            else -> {
        val f = fragment as BackgroundOptionSheet
        f.dismissSheet()
        f.listener?.onClicked(BackgroundOptionSheet.ReferralTarget.ForAll)
            }
        }
    }
}
