package app.dialer.listeners

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

// Coroutine body that signs in with Google through the Drive helper
suspend fun DialerActivityv2.signInWithGoogle() {
    googleDriveHelper.fetchCredential(this, true, SignInResultHandler(this))
}
