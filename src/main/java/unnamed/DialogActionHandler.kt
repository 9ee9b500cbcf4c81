/*
 * Runs the action for eventId when invoked with any argument.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity

class DialogActionHandler(
    private val context: Context,
    private val eventId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (eventId) {
            // Event 0 opens AppRingerActivity; any other id throws IllegalArgumentException.
            0 -> {
                context.startActivity(Intent(context, AppRingerActivity::class.java))
            }
            // the other event (the contact picker's loaded contacts) is ContactPickerActivity.showContacts
            else -> throw IllegalArgumentException("event $eventId")
        }
        // Returns Unit, so callers get no result value.
        return Unit
    }
}
