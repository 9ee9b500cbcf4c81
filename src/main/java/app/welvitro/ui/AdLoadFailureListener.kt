/*
 * Ad listener whose load-failure callback passes the error straight to the base AdListener.
 */
package app.welvitro.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadFailureListener : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
    }

}
