/*
 * One click listener class serves four actions, each casting target to the type it needs. Action 0
 * opens UnsplashGalleryBs for AddCategories, 1 opens a date picker for AddProfileActivity's end
 * date, and 2 resets a note's reminder time. Any other value makes a ProgressDialogFragment
 * dismissable.
 */
package app.callbacks

import android.view.View
import app.welvitro.ui.DateSetListener
import app.ui.sheets.ProgressDialogFragment
import app.ui.sheets.UnsplashGalleryBs
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import java.util.Calendar

// action selects which of the shared click handlers this instance runs
class ClickActionListener(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                val view = this.target as AddCategories
                val imagePickerBS = UnsplashGalleryBs(view)
                imagePickerBS.show(view.getSupportFragmentManager(), "choose_where")
            }

            1 -> {
                val view = this.target as AddProfileActivity
                // Defaulting to the current time gives the picker a starting date when none was
                // chosen, and it keeps the !! reads below from throwing.
                if (view.endDate == null) {
                    view.endDate = Calendar.getInstance()
                }
                val dateSetListener = DateSetListener(view)
                val datePickerDialog =
                    android.app.DatePickerDialog(
                        view,
                        dateSetListener,
                        view.endDate?.get(1)!!,
                        view.endDate?.get(2)!!,
                        view.endDate?.get(5)!!,
                    )
                // Set the min date to now
                datePickerDialog.datePicker.setMinDate(System.currentTimeMillis())
                datePickerDialog.show()
            }

            2 -> {
                val view = this.target as NotesActivity
                // Writes 0 as the reminder time, then calls updateReminderUi so the reminder views
                // match the note.
                view.note.setReminderTimeMillis(0L)
                view.updateReminderUi()
            }

            else -> (this.target as ProgressDialogFragment).setDismissable(true)
        }
    }
}
