// Stands in for the Facebook SDK (com.facebook.android:facebook-core): the SDK is never initialized here,
// so no app event is ever sent to Facebook.
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun isInitialized(): Boolean = false
}
