package com.zenvovo.phoneapp.modules.verification

import app.callback.SendClickCallback

// Completing the code in the OTP view presses the screen's send button (split from ContactPickResultHandler).
internal class SendClickHandler(
    private val host: Any
) : SendClickCallback {
    override fun performSendClick() {
        val context = host as SmsVerificationFirebase
        context.ui.secondaryButton.callOnClick()
    }
}
