// Stands in for androidx.credentials:credentials (Credential Manager). Google's sign-in service cannot be reached
// here: a request is answered with a Google ID credential for the Google account the device holds (AccountManager,
// type "com.google"); with no such account it fails with NoCredentialException.
package androidx.credentials

import android.accounts.AccountManager
import android.content.Context
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

interface CredentialManager {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = NoAccountCredentialManager
    }
}

// Signs in the device's first Google account; without one there is no credential to give.
private object NoAccountCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
            ?: throw NoCredentialException("No credentials available")
        return GetCredentialResponse(GoogleIdTokenCredential.credentialFor(account.name))
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) = Unit
}
