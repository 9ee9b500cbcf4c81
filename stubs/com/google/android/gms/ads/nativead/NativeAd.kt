// Stands in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// no ad is ever requested, loaded or shown.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: com.google.android.gms.ads.MediaContent?
    abstract val starRating: Double?
    abstract val advertiser: String?

    // Frees the ad (nothing is held here: no ad is ever loaded)
    open fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }
}
