/*
 * Navigates the controller behind the bottom navigation's host when a menu item is selected,
 * building navigation options from that item. The animation set depends on the type that graph.o
 * returns, and the pop target depends on the item's category bits. An IllegalArgumentException
 * from navigating is logged and the item counts as handled.
 */
package navigation

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvovo.phoneapp.R
import app.listeners2.ContactActionsHost
import t4.e0_2
import t4.j_2
import t4.k0_2
import t4.o0_2
import navigation.p_2

internal class NavigationMenuListener(
    private val bottomNav: BottomNavigationView
) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val host: p_2.b_2? = bottomNav.e
        if (host == null) return false

        // The host must be a ContactActionsHost whose controller is a j_2 with a current
        // destination and a non-null b, otherwise the cast or !! throws; only
        // IllegalArgumentException from the navigate call below is caught.
        val navController: j_2 = (host as ContactActionsHost).navController as j_2
        val currentDestination: e0_2 = navController.g()!!
        val graph: k0_2 = currentDestination.b!!

        var enterAnim: Int
        var exitAnim: Int
        var popEnterAnim: Int
        var popExitAnim: Int
        if (graph.o(item.getItemId(), graph, null, false) is t4.a_2.a_3) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }

        val popUpTo: Int
        val popUpToSaveState: Boolean
        // An item with order 3 gives 0 here and pops to the id taken from navController.i() with
        // saved state, while CATEGORY_SECONDARY or 3 is non-zero and gives -1 without saved state.
        if ((item.getOrder() and Menu.CATEGORY_SECONDARY) == 0) {
            popUpTo = k0_2.a_2.a(navController.i()).q
            popUpToSaveState = true
        } else {
            popUpTo = -1
            popUpToSaveState = false
        }
        val options: o0_2 = o0_2(
            true, true, popUpTo, false, popUpToSaveState,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        try {
            navController.m(item.getItemId(), null, options)
            val controller: j_2? = navController
            val item1: MenuItem = item
            val destination: e0_2? = controller?.g()
            // Returns false only when a destination exists after navigating and w4.b_2.a accepts
            // the item id with it.
            return destination == null || !w4.b_2.a(item1.getItemId(), destination)
        } catch (e: IllegalArgumentException) {
            val destName: String? = e0_2.a_2.a(item.getItemId(), navController.a)
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem $destName as it cannot be found from the current destination ${navController.g()}",
                e
            )
            return true
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        return
    }
}
