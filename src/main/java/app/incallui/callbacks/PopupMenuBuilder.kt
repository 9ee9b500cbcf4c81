/*
 * Sets a dark custom style on the material popup menu builder it is invoked with, then adds one
 * section whose items SnoozeMenuBuilder supplies.
 */
package app.incallui.callbacks

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

/**
 * Popup menu configuration and callback defining.
 *
 **/
class PopupMenuBuilder(
    private val activity: MainCallActivity,
    private val labelColor: Int
) : Function1<MaterialPopupMenuBuilder, Unit> {

    override fun invoke(popupMenu: MaterialPopupMenuBuilder) {
        popupMenu.style = R.style.Widget_MPM_Menu_Dark_CustomBackground

        // The section gets the same activity and label color this builder received.
        popupMenu.section(
            SnoozeMenuBuilder(
                activity,
                labelColor
            )
        )
    }
}
