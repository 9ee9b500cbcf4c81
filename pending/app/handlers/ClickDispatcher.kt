/*
 * Routes clicks from three different screens through one listener, picking the action by the
 * integer kind fixed at construction. first and second are cast to the types that kind expects, so
 * a mismatched pair throws ClassCastException when clicked. Kind 0 passes a reminder view to the
 * fragment's listener, kind 1 hides the keyboard and opens a notes search fragment, and any other
 * kind reports the tapped adapter item.
 */
package app.handlers

import app.ui.adapter.PerAppCallStyleAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesSearchFragment
import databinding.NotesBinding
import databinding.ReminderBinding
import utils.ViewUtils

class ClickDispatcher(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = first as ReminderFragment
                val binding = second as ReminderBinding
                // The safe call means nothing happens when no listener is set.
                fragment.listener?.remindMe(binding.remindMe)
            }
            1 -> {
                val binding = first as NotesBinding
                val activity = second as NotesActivity
                ViewUtils.hideKeyboard(binding.searchBar)
                activity.showFragment(NotesSearchFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("arg_is_notes_activity", true)
                    }
                })
            }
            else -> {
                val holder = first as PerAppCallStyleAdapter.AppViewHolder
                val adapter = second as PerAppCallStyleAdapter
                val position = holder.e()
                // Skipping RecyclerView.NO_POSITION, which is -1, keeps an invalid index from
                // reaching getItem.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onSelectionChanged(adapter.getItem(position))
                }
            }
        }
    }
}
