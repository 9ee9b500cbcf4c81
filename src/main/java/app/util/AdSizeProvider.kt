package app.util

import android.app.Activity
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdSize

// The adaptive banner size for the full width of the activity's window.
object AdSizeProvider {

    fun getAdSize(activity: Activity): AdSize {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val adWidth = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
