/*
 * Builder callback that applies the dark custom-background style to a popup menu and adds a single
 * section, delegating all items to ContactActionsSection.
 */
package app.incall.ui

import androidx.fragment.app.FragmentActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class ContactPopupMenu(
    private val videoEnabled: Boolean,
    private val addContactEnabled: Boolean,
    private val host: CallCardFragment,
    private val activity: FragmentActivity,
    private val iconColor: Int,
    private val textColor: Int,
    private val contact: CallItem,
    private val number: String?,
    private val addNumber: String
) : (MaterialPopupMenuBuilder) -> Unit {
    public override fun invoke(menu: MaterialPopupMenuBuilder) {
        menu.style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        // Keeps no state of its own beyond passing all nine constructor values on unchanged, so
        // the menu's content depends entirely on ContactActionsSection.
        val section: (MaterialPopupMenuBuilder.SectionHolder) -> Unit = ContactActionsSection(
            videoEnabled,
            addContactEnabled,
            host,
            activity,
            iconColor,
            textColor,
            contact,
            number,
            addNumber
        )
        menu.section(section)
    }
}
