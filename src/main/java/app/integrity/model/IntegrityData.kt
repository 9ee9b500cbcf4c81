package app.integrity.model

// The Play Integrity verdict the Jolt server decoded from the app's integrity token.
class IntegrityData(val appIntegrity: AppIntegrity? = null) {
    // What Play says of the app itself (PLAY_RECOGNIZED, UNRECOGNIZED_VERSION, UNEVALUATED)
    class AppIntegrity(val verdict: String? = null)
}
