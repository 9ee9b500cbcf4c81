package callbase

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView

/**
 * Base of the call screen's presenter fragments: the fragment creates its presenter, hands it its view once the
 * view exists and takes it back when the view goes, and lets the presenter save and restore its state.
 */
abstract class BaseCallFragment<T : CallPresenter, U : CallView> : Fragment() {

    var presenter: CallPresenter? = null
        private set

    abstract fun createPresenter(): CallPresenter

    /** The view the presenter drives (the fragment itself). */
    abstract val callView: CallView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presenter == null) presenter = createPresenter()
        if (savedInstanceState != null) presenter?.onRestore(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setListener(callView)
    }

    override fun onDestroyView() {
        presenter?.clearListener(callView)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSave(outState)
    }
}
