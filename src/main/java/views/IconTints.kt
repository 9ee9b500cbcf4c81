package views

import android.content.res.ColorStateList
import com.google.android.material.imageview.ShapeableImageView

// The tint of an icon's image and the colour of its round outline.
fun ShapeableImageView.setIconTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun ShapeableImageView.setIconStrokeColor(color: Int) {
    strokeColor = ColorStateList.valueOf(color)
}
