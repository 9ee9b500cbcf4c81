/*
 * Lets the keyboard's Done action submit the status by clicking the save button, but only when the
 * text is not blank.
 */
package app.ui.sheets

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding.SetStatusBinding

class SearchEditorActionListener(val searchView: SetStatusBinding) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val finalqr = searchView.status.text.toString()
            if (finalqr.trim().isNotEmpty()) {
                searchView.saveStatus.callOnClick()
            }
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        return false
    }
}
