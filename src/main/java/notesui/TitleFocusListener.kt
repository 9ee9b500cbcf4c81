package notesui

import android.view.View
import app.ui.binding.FormScreenBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// While the title has focus the counter shows the title's length.
class TitleFocusListener(
    private val binding: FormScreenBinding,
    private val activity: NotesActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.error.text = activity.getString(R.string.note_text_t, binding.title.text.length)
        }
    }
}
