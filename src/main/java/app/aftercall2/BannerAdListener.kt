/*
 * Reports a failed banner ad load by building a message from the load error's text and passing it
 * to ViewUtils.log; other ad events are left to the base AdListener.
 */
package app.aftercall2

import utils.ViewUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class BannerAdListener : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        val message = buildString {
            append("Voicemail banner ad loading failed ")
            append(adError.message)
            append("!")
        }

        ViewUtils.log(message)
    }
}
