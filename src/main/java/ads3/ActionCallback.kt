package ads3

import android.content.Intent
import android.os.Parcelable
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesSearchFragment
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

/**
 * A callable object that ignores kind and treats target as a NotesSearchFragment. When it is
 * invoked with a JoltNotes, it opens NotesActivity to update that note; any other argument is
 * ignored.
 */
class ActionCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                // The cast throws ClassCastException if target is not a NotesSearchFragment. This
                // happens even when p1 is not a note, because the cast comes before the type
                // check.
                val fragment = target as NotesSearchFragment
                if (p1 is JoltNotes) {
                    val intent = Intent(fragment.context, NotesActivity::class.java)
                    intent.putExtra("EXISTING_NOTE", p1 as Parcelable)
                    intent.putExtra("NOTE_ACTION", "NOTE_UPDATE")
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
