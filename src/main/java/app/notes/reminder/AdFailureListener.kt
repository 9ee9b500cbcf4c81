/*
 * Handles failed ad loads by passing them unchanged to the base AdListener.
 */
package app.notes.reminder

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdFailureListener : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
    }
}
