package ads3

// Fallback of the in-call interstitial preload when the ads SDK could not be started: nothing to do.
class AdsReadyNoOp : () -> Unit {
    override fun invoke() {}
}
