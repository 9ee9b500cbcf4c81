/*
 * Builder block for a material popup menu. It applies the dark custom-background style and adds a
 * single pause-items section built from the two colours and the dialer fragment.
 */
package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class PopupMenuConfigurer(
    val color: Int,
    val menuColor: Int,
    val fragment: DialerFragment
) : Function1<MaterialPopupMenuBuilder, Unit> {

    override fun invoke(builder: MaterialPopupMenuBuilder) {
        builder.style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        builder.section(PauseItemsSection(color, menuColor, fragment))
    }
}
