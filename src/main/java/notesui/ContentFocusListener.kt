package notesui

import android.view.View
import app.ui.binding.FormScreenBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// While the note's text has focus the counter shows the text's length.
class ContentFocusListener(
    private val binding: FormScreenBinding,
    private val activity: NotesActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.error.text = activity.getString(R.string.note_text_c, binding.content.text.length)
        }
    }
}
