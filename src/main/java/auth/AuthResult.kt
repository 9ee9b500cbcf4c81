package auth

import com.google.android.gms.auth.api.identity.AuthorizationResult

// The answer to a Drive-access request: the granted authorization, or the error that refused it.
data class AuthResult(
    val result: AuthorizationResult? = null,
    val error: Exception? = null,
)
