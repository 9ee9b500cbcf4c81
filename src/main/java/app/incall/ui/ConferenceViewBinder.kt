package app.incall.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager

/** Keeps the conference manager's participant list (in [view]) in step with the call screen's calls. */
class ConferenceViewBinder(private val view: View) : Observer<List<CallItem>> {
    override fun onChanged(value: List<CallItem>) {
        val fragment = FragmentManager.findFragment<ConferenceManagerFragment>(view)
        (fragment.presenter as ConferencePresenter?)?.update(CallManager.shared)
    }
}
