package app.dialer.actions

import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import xb.b_2

class PauseItemsSection(
    val groupId: Int,
    val order: Int,
    val fragment: DialerFragment
) : Function1<b_2.c_2, Unit> {

    override fun invoke(section: b_2.c_2) {
        val pauseItem = b_2.b_3()
        pauseItem.d = groupId
        pauseItem.f = order
        pauseItem.c = "Add 2-sec pause"
        pauseItem.a_5 = CommaPauseAction(fragment)
        section.a.add(pauseItem)
        val waitItem = b_2.b_3()
        waitItem.d = groupId
        waitItem.f = order
        waitItem.c = "Add wait"
        waitItem.a_5 = DialerSupplier(fragment, 0)
        section.a.add(waitItem)
    }
}
