package graphics

import android.graphics.Color

/** Colour helpers of the answer sliders: a colour with another alpha, and a blend of two colours. */
object ColorUtils {

    /** [color] with its alpha set to [alpha] (0..255, clamped). */
    fun withAlpha(color: Int, alpha: Int): Int =
        Color.argb(alpha.coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))

    /** [from] blended toward [to] by [fraction] (0 = from, 1 = to), channel by channel with alpha. */
    fun blend(fraction: Float, from: Int, to: Int): Int {
        val t = fraction.coerceIn(0f, 1f)
        fun mix(a: Int, b: Int) = (a + (b - a) * t + 0.5f).toInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)),
            mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)),
            mix(Color.blue(from), Color.blue(to))
        )
    }
}
