package app.util

import android.content.res.ColorStateList
import androidx.appcompat.widget.SwitchCompat
import utils.accentColor

// A switch in the app's accent colour
fun SwitchCompat.tintSwitch() {
    thumbTintList = ColorStateList.valueOf(accentColor(context))
}
