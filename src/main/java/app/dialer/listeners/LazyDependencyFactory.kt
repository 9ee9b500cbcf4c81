/*
 * Builds one of two objects on each call, chosen by kind: 0 means source is a DialerActivityv2,
 * and any other value means it is a NotesSearchFragment.
 */
package app.dialer.listeners

import ads3.ActionCallback
import app.aftercall2.IntegerNoOpCallback
import app.ui.adapter.NotesAdapter
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesSearchFragment

/**
 * Lazily creates the notification-permission preferences or the notes adapter, depending on [kind].
 */
internal class LazyDependencyFactory(
    private val source: Any,
    private val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        return if (kind == 0) {
            val activity = source as DialerActivityv2
            // Mode 0 is Context.MODE_PRIVATE.
            activity.getSharedPreferences("notification_permission_state", 0)
        } else {
            // A source of the wrong type throws ClassCastException, and requireContext throws if
            // the fragment is detached; each call creates a new adapter.
            val fragment = source as NotesSearchFragment
            NotesAdapter(
                fragment.requireContext(),
                ActionCallback(fragment, 1),
                IntegerNoOpCallback()
            )
        }
    }
}
