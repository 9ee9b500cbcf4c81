package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_theme_chooser (the theme sheet: light, dark, follow system and their ticks).
class ThemeChooserBinding(
    private val root: LinearLayout,
    val cancel: LinearLayout,
    val darkSelected: ImageView,
    val darkTheme: LinearLayout,
    val followSystem: LinearLayout,
    val lightSelected: ImageView,
    val lightTheme: LinearLayout,
    val systemSelected: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
