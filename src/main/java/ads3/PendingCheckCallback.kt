package ads3

// Waits for the after-call interstitial preload and hands its outcome (loaded or not) to the caller.
class PendingCheckCallback(
    private val onResult: (Boolean) -> Unit,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(isAdLoaded: Boolean) {
        onResult(isAdLoaded)
    }
}
