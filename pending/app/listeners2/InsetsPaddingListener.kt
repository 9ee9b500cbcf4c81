/*
 * Acts as two callbacks over a pair of untyped views. One passes values from both to y1_2.I; the
 * other pads a container and a bottom bar away from the system bars.
 */
package app.listeners2

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.listeners2.h2_2
import app.listeners2.y1_2

class InsetsPaddingListener(
    val firstView: Any,
    val secondView: Any,
) : mt.d_2<y1_2, Any?>,
    OnApplyWindowInsetsListener {
    override fun apply(item: y1_2): Any? {
        val first = firstView as h2_2
        val second = secondView as lj.b_2
        // The second view's b() is passed before the first's.
        return item.I(second.b(), first.b())
    }

    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val container = firstView as LinearLayout
        val bottomBar = secondView as LinearLayout
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the container's top padding and the bar's bottom padding are replaced. Other sides
        // keep their current values, and repeated inset passes overwrite rather than accumulate.
        container.setPadding(
            container.paddingLeft,
            insets.top,
            container.paddingRight,
            container.paddingBottom,
        )
        bottomBar.setPadding(
            bottomBar.paddingLeft,
            bottomBar.paddingTop,
            bottomBar.paddingRight,
            insets.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }
}
