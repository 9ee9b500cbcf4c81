package app.firebase

/**
 * Holds a Firebase installation ID (FID) and its authentication token.
 */
data class FirebaseInstallationId(
        val fid: String?,
        val authToken: String?
)
