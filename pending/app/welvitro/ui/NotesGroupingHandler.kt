/*
 * Turns a list of notes into a date-sectioned list for a notes fragment's adapter. Each JoltNotes
 * item gets a label: "today", "yesterday" or a formatted date. A label string is inserted only
 * when it differs from the previous note's label. Items that are not notes pass through unchanged
 * and leave the current label as it was. If grouping throws, the ungrouped list is submitted
 * instead, and the empty-result layout follows the incoming list, not the grouped one.
 */
package app.welvitro.ui

import android.content.DialogInterface
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.welvitro.activities.DeactivateProfileJob
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment
import utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Called as a function with one argument. In the branch shown, target must be a NotesFragment and
 * args a List, or the casts throw ClassCastException.
 */
class NotesGroupingHandler (val target: Any, val mode: Int): (Any?) -> Unit {
    override operator fun invoke(args: Any?) {

        when (mode) {
            // 0 (ManageProfileActivity's deactivation) is in src/main/java/app/welvitro/ui/NotesGroupingHandler.kt
            else -> {
                val fragment = target as NotesFragment

                @Suppress("UNCHECKED_CAST")
                val notes = args as List<Any>

                val adapter = fragment.adapter

                val groupedNotes: List<Any> = try {
                    val grouped = ArrayList<Any>()
                    // Starts empty so the first note always gets a label. Example: two notes from
                    // today and one from an older day produce today-label, note, note, date-label,
                    // note.
                    var previousDate = ""
                    for (item in notes) {
                        if (item is JoltNotes) {
                            val createdOn = item.createdOn
                            val context = fragment.requireContext()
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = createdOn
                            // Both checks shift the same timestamp; adding 86,400,000 ms (24
                            // hours) to yesterday's time lands on today.
                            val date = if (DateUtils.isToday(calendar.timeInMillis)) {
                                context.getString(R.string.today)
                            } else if (DateUtils.isToday(calendar.timeInMillis + 86400000L)) {
                                // One day later is today, so the note is from yesterday
                                context.getString(R.string.yesterday)
                            } else {
                                ViewUtils.formatDate(calendar.timeInMillis, "dd MMM yyyy")
                            }
                            // Labels are added only on change, so input must already be ordered by
                            // date; unordered notes repeat the same label.
                            if (previousDate.isEmpty() || date != previousDate) {
                                grouped.add(date)
                                previousDate = date
                            }
                        }
                        // Runs for every element, so headers sit directly before the first item of
                        // their group.
                        grouped.add(item)
                    }
                    grouped
                } catch (e: Exception) {
                    // Falls back to the raw notes, so the list still shows, only without headers.
                    e.printStackTrace()
                    notes
                }

                adapter.submitList(groupedNotes)

                /* Checking for no result layout visibility */
                val isListEmpty = notes.isEmpty()

                // For no result layout
                ViewUtils.setVisible(fragment.binding.noResultLayout.root, isListEmpty)

            }
        }
    }
}
