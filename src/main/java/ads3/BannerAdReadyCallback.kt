package ads3

// Fallback of a banner load when the ads SDK could not be started: the banner simply stays empty.
class BannerAdReadyCallback : () -> Unit {
    override fun invoke() {}
}
