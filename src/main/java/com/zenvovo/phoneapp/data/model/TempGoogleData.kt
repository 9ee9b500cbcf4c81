/*
 * Groups an ID token with a name, email and picture, all non-null.
 */
package com.zenvovo.phoneapp.data.model

data class TempGoogleData(
    val idToken: String,
    val name: String,
    val email: String,
    val picture: String)
