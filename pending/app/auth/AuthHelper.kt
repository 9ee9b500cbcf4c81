/*
 * Returns the default FirebaseAuth instance, so callers share one auth object.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth

object AuthHelper {

    fun getFirebaseAuth(): FirebaseAuth {
        val auth = FirebaseAuth.getInstance()
        return auth
    }
}
