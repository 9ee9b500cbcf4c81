/*
 * Passes the clear button, and whether the search input holds text, to q0_2.a.
 */
package countryselect

import android.widget.EditText
import android.widget.ImageView
import t0.q0_2

internal class SearchClearVisibilityUpdater(
    private val clearButton: ImageView?,
    private val searchInput: EditText?
) : Function0<Unit> {
    override fun invoke() {
        if (this.clearButton != null) {
            // The != null test guards the !! after it: null text or "" gives false, while "ab"
            // gives true.
            val hasText: Boolean = this.searchInput != null &&
                    (this.searchInput.getText()?.isNotEmpty() != null &&
                    this.searchInput.getText()!!.length > 0)

            q0_2.a(this.clearButton, hasText)
        }
    }
}
