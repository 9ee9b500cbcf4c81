/*
 * Load-failure callback for ads that only passes the error on to the default AdListener handling.
 */
package app.galveria.listeners

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadErrorListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
    }
}
