/*
 * Dialog callback that submits the notes checked in the fragment's adapter through the dialer view
 * model's coroutine scope.
 */
package app.aftercall2

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment
import kotlinx.coroutines.launch

class SubmitSelectedNotesAction(
    val notesFragment: NotesFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        val dialerViewModel = notesFragment.viewModel.value
        val adapter = notesFragment.adapter
        // Keeps only the keys mapped to true, so {2=true, 5=false} gives [2].
        val selectedNotesIds = adapter.selectedItems.entries.filter { it.value }.map { it.key }
        val selectedNotes = selectedNotesIds.map { adapter.data.notes[it] }
        dialerViewModel.viewModelScope.launch {
            dialerViewModel.submitNotes(selectedNotes)
        }
        // This runs right after launch, so loading is cleared before submitNotes has necessarily
        // finished.
        notesFragment.viewModel.value.loading.value = false
    }
}
