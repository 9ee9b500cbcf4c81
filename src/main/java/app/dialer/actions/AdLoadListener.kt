/*
 * Ad listener whose failed-load callback only passes the error on to the base AdListener.
 */
package app.dialer.actions

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
    }
}
