/*
 * Pads the top container by the system bars' top inset and the bottom container by their bottom
 * inset, so content clears the status and navigation bars.
 */
package app.trimmer

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class VideoTrimmerInsetsListener(
    private val topContainer: LinearLayout,
    private val bottomContainer: LinearLayout
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val type = WindowInsetsCompat.Type.systemBars()
        val bars = insets.getInsets(type)

        // Apply top inset padding
        topContainer.updatePadding(
            top = bars.top
        )

        // Only the top and bottom padding change; the other sides keep their values.
        bottomContainer.updatePadding(
            bottom = bars.bottom
        )

        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
