package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import xb.b_2

class PopupMenuConfigurer(
    val color: Int,
    val menuColor: Int,
    val fragment: DialerFragment
) : Function1<b_2, Unit> {

    override fun invoke(builder: b_2) {
        builder.a_5 = R.style.Widget_MPM_Menu_Dark_CustomBackground
        builder.a(PauseItemsSection(color, menuColor, fragment))
    }
}
