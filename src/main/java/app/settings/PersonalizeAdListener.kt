/*
 * An ad listener that passes load failures to the base class and does nothing else.
 */
package app.settings

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class PersonalizeAdListener : AdListener() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            super.onAdFailedToLoad(p0)
        }
    }
