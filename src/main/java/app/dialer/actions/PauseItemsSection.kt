package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

class PauseItemsSection(
    val groupId: Int,
    val order: Int,
    val fragment: DialerFragment
) : Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
        val pauseItem = MaterialPopupMenuBuilder.ItemHolder()
        pauseItem.labelColor = groupId
        pauseItem.iconColor = order
        pauseItem.label = "Add 2-sec pause"
        pauseItem.callback = CommaPauseAction(fragment)
        section.items.add(pauseItem)
        val waitItem = MaterialPopupMenuBuilder.ItemHolder()
        waitItem.labelColor = groupId
        waitItem.iconColor = order
        waitItem.label = "Add wait"
        waitItem.callback = { fragment.appendDigit(';', fragment.binding.dialButton) }
        section.items.add(waitItem)
    }
}
