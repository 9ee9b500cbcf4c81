package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.reminder_dialog (a note reminder's own date and time: the two rows and their texts).
class ReminderDialogBinding(
    private val root: LinearLayout,
    val addDate: LinearLayout,
    val addTime: LinearLayout,
    val dateText: TextView,
    val timeText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReminderDialogBinding {
            val root = inflater.inflate(R.layout.reminder_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ReminderDialogBinding(
            root as LinearLayout, root.findViewById(R.id.addDate), root.findViewById(R.id.addTime),
            root.findViewById(R.id.dateText), root.findViewById(R.id.timeText)
        )
    }
}
