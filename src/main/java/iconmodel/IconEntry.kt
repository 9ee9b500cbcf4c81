package iconmodel

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

// One icon of the profile icon pack
class IconEntry(val id: Int, @DrawableRes val resId: Int) {
    var drawable: Drawable? = null
}
