package app.incallui.callbacks

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

/**
 * Popup menu configuration and callback defining.
 *
 **/
class PopupMenuBuilder(
    private val activity: MainCallActivity,
    private val anchorId: Int
) : Function1<xb.b_2, Unit> {

    override fun invoke(popupMenu: xb.b_2) {
        popupMenu.a_5 = R.style.Widget_MPM_Menu_Dark_CustomBackground

        popupMenu.a(
            SnoozeMenuBuilder(
                activity,
                anchorId
            )
        )
    }
}
