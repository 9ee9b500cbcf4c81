package app.dialer.actions

import app.ui.base.BaseFragment
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment

class DialerSupplier(val source: BaseFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> invokeAt0()
        // kind 1 (the notes list adapter) moved into NotesFragment
        else -> throw IllegalArgumentException("kind $kind")
    }

    private fun invokeAt0(): Unit {
        val f = source as DialerFragment
        val anchor = f.binding.dialButton
        f.appendDigit(';', anchor)
    }
}
