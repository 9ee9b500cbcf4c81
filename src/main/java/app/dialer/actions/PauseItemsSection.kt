/*
 * Adds two dial-pad entries, pause then wait, to a popup-menu section, and gives both the same
 * label and icon colours. The menu builder calls this object as a function on a section, and each
 * call appends both items in that order.
 */
package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class PauseItemsSection(
    val labelColor: Int,
    val iconColor: Int,
    val fragment: DialerFragment
) : Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
        val pauseItem = MaterialPopupMenuBuilder.ItemHolder()
        pauseItem.labelColor = labelColor
        pauseItem.iconColor = iconColor
        pauseItem.label = "Add 2-sec pause"
        pauseItem.callback = CommaPauseAction(fragment)
        section.items.add(pauseItem)
        val waitItem = MaterialPopupMenuBuilder.ItemHolder()
        waitItem.labelColor = labelColor
        waitItem.iconColor = iconColor
        waitItem.label = "Add wait"
        // The wait entry appends ';' inline, while the pause entry hands off to a separate action
        // object.
        waitItem.callback = { fragment.appendDigit(';', fragment.binding.dialButton) }
        section.items.add(waitItem)
    }
}
