package dialer

import android.content.Context
import android.content.Intent
import app.aftercall2.HiltNotesFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.OnFragmentActionListener
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity

// Base of the notes tab: its Hilt base, the host that takes the tab's actions and the "add note" screen.
abstract class BaseNotesFragment(layoutId: Int, flag: Boolean) : HiltNotesFragment(layoutId, flag) {

    // The activity hosting the tab, when it takes the tab's actions (the main screen)
    var onFragmentActionListener: OnFragmentActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFragmentActionListener = activity as? OnFragmentActionListener
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentActionListener = null
    }

    // Opens the note editor for a new note
    fun showCreateSheet() {
        val intent = Intent(requireContext(), NotesActivity::class.java)
        intent.putExtra("NOTE_ACTION", "NOTE_ADD")
        intent.putExtra("NOTE_FROM", "NOTE_FROM_MANUAL")
        startActivity(intent)
    }
}
