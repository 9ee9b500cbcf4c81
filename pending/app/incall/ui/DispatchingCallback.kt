/*
 * One-argument callback whose kind picks the handler. Kind 0 applies the received Int as the
 * bottom padding of a dialpad fragment's root view. Any other kind shows or hides a notes
 * activity's search container.
 */
package app.incall.ui

import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesSearchFragment
import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment
import utils.ViewUtils

class DispatchingCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Override
    public override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as DialpadFragment
                val pad = arg as Int?
                val rootView = fragment.rootView
                // A null root view skips the update. When it runs, the left, top and right
                // paddings are kept and only the bottom changes.
                if (rootView != null) {
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        pad!!
                    )
                }
            }

            else -> {
                val activity = target as NotesActivity
                val show = arg as Boolean?
                if (activity.currentFragment is NotesSearchFragment) {
                    val searchContainer = activity.binding.searchContainer
                    ViewUtils.hide(searchContainer)
                } else {
                    val searchContainer = activity.binding.searchContainer
                    ViewUtils.setVisible(searchContainer, !show!!)
                }
            }
        }
    }
}
