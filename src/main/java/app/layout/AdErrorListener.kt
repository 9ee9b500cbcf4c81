/*
 * Ad listener whose load-failure callback only defers to the base AdListener.
 */
package app.layout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdErrorListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
    }

}
