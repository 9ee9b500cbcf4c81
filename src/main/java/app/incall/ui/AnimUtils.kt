package app.incall.ui

import android.view.View
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The caller card's small view animations. */
object AnimUtils {
    /** The interpolator of the card's slide animations. */
    @JvmField
    val INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()

    private const val DEFAULT_DURATION = 300L

    /** Makes the view visible and fades it in from transparent. */
    @JvmStatic
    fun fadeIn(view: View?) {
        view ?: return
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DEFAULT_DURATION).setListener(null).start()
    }
}
