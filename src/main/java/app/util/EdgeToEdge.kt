package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

// Lays a screen out edge to edge: the window draws behind the system bars and the screen's root view
// is padded by the system bars and the display cutout, so its content stays clear of them.
object EdgeToEdge {
    // [isExpressive]: the system bars are fully transparent, showing the screen's own surface behind them
    @JvmStatic
    fun applyEdgeToEdge(root: View, isExpressive: Boolean = false) {
        root.context.findActivity()?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            if (isExpressive) {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun applyEdgeToEdge(root: View, isExpressive: Boolean = false) = EdgeToEdge.applyEdgeToEdge(root, isExpressive)
