package app.dialer.actions

import app.ui.base.BaseFragment
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment
import app.callbacks.ClickDispatcher
import app.callbacks.UiActionHandler
import app.ui.adapter.NotesAdapter

class DialerSupplier(val source: BaseFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> invokeAt0()
        else -> invokeAt1()
    }

    private fun invokeAt0(): Unit {
        val f = source as DialerFragment
        val anchor = f.binding.dialButton
        f.appendDigit(';', anchor)
    }

    private fun invokeAt1(): NotesAdapter {
        val f = source as NotesFragment
        val ctx = f.requireContext()
        val handler = UiActionHandler(f, 2)
        val dispatcher = ClickDispatcher(f, 2)
        return NotesAdapter(ctx, handler, dispatcher)
    }
}
