package app.incall.ui

import android.os.Bundle
import android.view.View
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import app.ui.base.InjectedFragment

/**
 * The Hilt base of the conference manager (ConferenceManagerFragment): fills its injected fields from the fragment
 * component, creates its presenter, hands the presenter its view while the view exists and lets it save its state.
 */
abstract class BaseConferenceFragment : InjectedFragment(0) {

    var presenter: CallPresenter? = null
        private set

    abstract fun createPresenter(): CallPresenter

    /** The view the presenter drives (the fragment itself). */
    abstract fun getViewCallback(): CallView

    override fun injectMembers(component: Any) {
        (component as ConferenceManagerInjector).injectConferenceManagerFragment(this as ConferenceManagerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presenter == null) presenter = createPresenter()
        if (savedInstanceState != null) presenter?.onRestore(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setListener(getViewCallback())
    }

    override fun onDestroyView() {
        presenter?.clearListener(getViewCallback())
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSave(outState)
    }
}
