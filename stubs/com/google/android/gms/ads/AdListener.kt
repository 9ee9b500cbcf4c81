// Stands in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// no ad is ever requested, loaded or shown.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdLoaded() {}
}
