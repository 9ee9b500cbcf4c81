// Stands in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// no ad is ever requested, loaded or shown.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
        const val DOMAIN = "com.google.android.gms.ads"

        // What every load answers here: there is no ad to show.
        internal fun noFill() = LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", DOMAIN)
    }
}
