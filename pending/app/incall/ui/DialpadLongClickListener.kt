/*
 * A long press clears the dialpad digits by setting them to the formatter's output for an empty
 * string, and returns true to consume the press.
 */
package app.incall.ui

import android.view.View
import android.widget.EditText
import app.incallui.callbacks.DigitsFormatter
import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment

class DialpadLongClickListener(private val fragment: DialpadFragment) : View.OnLongClickListener {
    @Override
    public override fun onLongClick(v: View): Boolean {
        val digits: EditText = fragment.digitsView!!
        digits.setText(DigitsFormatter.format(""))
        return true
    }
}
