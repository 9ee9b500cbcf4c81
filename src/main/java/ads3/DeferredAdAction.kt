package ads3

// Fallback of a full-screen ad request when the ads SDK could not be started: the screen goes on without the ad.
class DeferredAdAction(
    private val callback: FullScreenAdManager.FullScreenAdCallback,
) : () -> Unit {
    override fun invoke() {
        callback.onFailed("Ads are not initialized.")
    }
}
