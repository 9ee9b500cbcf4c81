// Stands in for com.google.api-client:google-api-client (Google Drive REST client): the error a Drive call
// raises when the server answers with an error status.
package com.google.api.client.googleapis.json

import java.io.IOException

class GoogleJsonError(val code: Int = 0, val message: String? = null) {
    override fun toString(): String = "GoogleJsonError(code=$code, message=$message)"
}

class GoogleJsonResponseException(val statusCode: Int, val details: GoogleJsonError?) :
    IOException(details?.message ?: "HTTP $statusCode")
