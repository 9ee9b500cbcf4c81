/*
 * Focuses the controller's edit text and asks the input method to show the soft keyboard, with the
 * outcome reported through the controller's keyboard receiver. In landscape it forces
 * non-fullscreen input after saving the field's original IME options in the controller.
 */
package app.ui.sheets

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import popup.EmojiPopupController

class ShowKeyboardClickListener(controller: EmojiPopupController) : View.OnClickListener {
    val state = controller

    override fun onClick(view: View) {

        val context = state.context
        val editText = state.editText

        // The -1 check stores only the first value, so later clicks cannot overwrite it with
        // options already changed below.
        if ((editText.imeOptions and EditorInfo.IME_FLAG_NO_FULLSCREEN) == 0 && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && state.originalImeOptions == -1) {
            state.originalImeOptions = editText.imeOptions
        }

        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        state.keyboardRequested = true

        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Keep the keyboard out of fullscreen mode in landscape
        if ((editText.imeOptions and EditorInfo.IME_FLAG_NO_FULLSCREEN) == 0 && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            editText.imeOptions = editText.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            // restartInput makes the active input connection pick up the changed IME options.
            inputMethodManager.restartInput(editText)
        }
        state.keyboardReceiver.listener = state

        inputMethodManager.showSoftInput(editText, 0, state.keyboardReceiver)

    }
}
