/*
 * Runnable that asks the dialpad fragment's presenter, cast to DialpadListener, to refresh the
 * dialpad. It throws if the presenter is null.
 */
package app.incall.ui

import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment
import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadListener

class DialpadRefreshTask(private val fragment: DialpadFragment) : Runnable {
    public override fun run() {
        val currentPresenter = fragment.presenter
        (currentPresenter!! as DialpadListener).refreshDialpad()
    }
}
