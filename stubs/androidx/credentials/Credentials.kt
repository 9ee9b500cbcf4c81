// Stands in for androidx.credentials:credentials (Credential Manager): the request, response and credential
// types the app's Google sign-in uses.
package androidx.credentials

import android.os.Bundle

abstract class CredentialOption

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

class ClearCredentialStateRequest
