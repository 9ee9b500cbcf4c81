package navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

// Navigation options with the screens' slide and fade animations, plus what [block] adds.
fun animNavOptions(block: NavOptionsBuilder.() -> Unit = {}): NavOptions = navOptions {
    anim {
        enter = android.R.anim.fade_in
        exit = android.R.anim.fade_out
        popEnter = android.R.anim.fade_in
        popExit = android.R.anim.fade_out
    }
    block()
}
