package app.navigation

import java.lang.ref.WeakReference
import t4.d_2
import t4.e0_2
import t4.j_2
import navigation.p_2

/**
 * Destination listener which holds a [WeakReference] to the menu view and checks the
 * menu items matching each new destination. It removes itself once the view is gone.
 */
class DestinationMenuListener(
    private val viewRef: WeakReference<p_2>,
    private val navController: j_2
) : j_2.b_2 {
    override fun a(
        controller: j_2,
        destination: e0_2
    ) {
        val view = viewRef.get()
        if (view == null) {
            navController.p.remove(this)
            return
        }
        // Destinations of this type leave the menu selection unchanged
        if (destination is d_2) return
        val menu = view.menu
        for (h in 0 until menu.size()) {
            val item = menu.getItem(h)
            if (destination.hasDestinationWithId(item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
