package profile2

object ProfileLogKeys {
    // Preference key counting profile activations
    fun loggerKey(): String = "CallProfileActivated"
}
