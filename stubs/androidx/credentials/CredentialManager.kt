// Stands in for androidx.credentials:credentials (Credential Manager). Google sign-in cannot be reached here:
// this device has no account, so every credential request fails with NoCredentialException.
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException

interface CredentialManager {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = NoAccountCredentialManager
    }
}

// No account is signed in on this device: there is no credential to give and no state to clear.
private object NoAccountCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        throw NoCredentialException("No credentials available")

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) = Unit
}
