/*
 * Watches the dialpad's text field and, after every edit, shows the dial button only while the
 * fragment's dialed number is non-empty.
 */
package biz.obretia.callingtunes.modules.dialer.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import app.ui.binding.DialpadBinding
import utils.ViewUtils

class DialpadTextWatcher(
    private val binding: DialpadBinding,
    private val fragment: DialerFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val dialpadOption: ImageView = binding.dialButton
        // The check reads fragment.dialedNumber instead of the edited text s.
        ViewUtils.showIf(dialpadOption, fragment.dialedNumber.isNotEmpty())
    }
}
