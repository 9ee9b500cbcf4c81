// Stands in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// no ad is ever requested, loaded or shown.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        // An anchored banner as wide as asked, 50 dp high.
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
