/*
 * Handles a tap on a dialpad fragment: for kind 0 it deletes the last typed character, reformats
 * what is left with DigitsFormatter and puts the cursor after it.
 */
package app.incall.ui

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.incallui.callbacks.DigitsFormatter
import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils

class DialpadClickListener(private val fragment: Fragment, private val kind: Int) :
    View.OnClickListener {
    @Override
    public override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialpad = fragment as DialpadFragment
                try {
                    val digits: EditText = dialpad.digitsView!!
                    val value: String = digits.getText().toString()
                    if (value.length != 0) {
                        // Drops one trailing character, so "1234" becomes "123". An empty field
                        // never gets here because of the length check.
                        val newString: String = value.substring(0, value.length - 1)
                        if (!newString.equals(value)) {
                            digits.setText(DigitsFormatter.format(newString))
                            // The cursor index is the length of the unformatted text, not the
                            // length of the formatted text set just above.
                            digits.setSelection(newString.length)
                        }
                    }
                } catch (exception: Exception) {
                    // Any failure, including a null digitsView hitting the !! above, is printed
                    // and swallowed, so the tap then does nothing.
                    exception.printStackTrace()
                    Result.failure<Unit>(exception)
                }
            }

            // the other kind (the feedback sheet's third star) is inline in FeedbackSheet
        }
    }
}
