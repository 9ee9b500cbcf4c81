package app.anim

import android.animation.Animator

/** The animations the glow pad runs, by the view property they animate; cleared when the pad is reset. */
object Tweener {
    @JvmField
    val tweens = HashMap<Any, Animator>()
}
