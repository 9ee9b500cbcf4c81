package notesui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import kotlinx.coroutines.launch
import utils.getContactIntent

// The note screen's toolbar menu: add a contact to the note, delete the note.
class NotesMenuClickListener(
    private val activity: NotesActivity,
    private val toolbar: Toolbar
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_contact -> {
                activity.activityLauncher.launch(activity.getContactIntent())
                return true
            }

            R.id.action_delete -> {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.delete_note)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        activity.lifecycleScope.launch {
                            activity.viewModel.notesRepo.deleteJoltNotes(activity.note)
                            // Emptied fields keep onPause from saving the deleted note again
                            activity.binding.title.setText("")
                            activity.binding.content.setText("")
                            activity.finish()
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
                return true
            }
        }
        return false
    }
}
