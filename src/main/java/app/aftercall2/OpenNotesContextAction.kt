/*
 * Invoked with no arguments, it requests exact alarm permission using the notes fragment's
 * context, which must be attached.
 */
package app.aftercall2

import utils.requestExactAlarmPermission
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment

class OpenNotesContextAction(
    val notesFragment: NotesFragment
) : Function0<Unit> {
    override fun invoke() {
        requestExactAlarmPermission(notesFragment.requireContext())
    }
}
