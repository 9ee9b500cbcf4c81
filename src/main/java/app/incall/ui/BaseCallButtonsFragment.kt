package app.incall.ui

import app.incall.CallControlPresenter
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView

/**
 * Base of the caller card's call-button fragments (one per call-button style): each is driven by the in-call
 * controls' presenter, which tells it which buttons are shown and enabled and carries out the buttons.
 */
abstract class BaseCallButtonsFragment : callbase.BaseCallFragment<CallControlPresenter, CallView>(),
    CallControlPresenter.InCallView {

    override fun createPresenter(): CallPresenter = CallControlPresenter()

    override val callView: CallView get() = this

    protected val controls: CallControlPresenter? get() = presenter as CallControlPresenter?
}
