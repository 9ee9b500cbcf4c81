package ads3

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

// Loads the banner once the ads SDK is ready.
class BannerAdLoader(
    private val view: AdView,
    private val request: AdRequest,
) : () -> Unit {
    override fun invoke() {
        view.loadAd(request)
    }
}
