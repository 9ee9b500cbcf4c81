package com.zenvovo.phoneapp.modules.verification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

// The SMS Retriever's broadcast: the code in the verification SMS (sent with the app's hash), handed to the screen.
class MySMSBroadcastReceiver : BroadcastReceiver() {
    interface OtpListener {
        fun onOtpReceived(otp: String)
    }

    var otpListener: OtpListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        Regex("\\d{4,6}").find(message)?.let { otpListener?.onOtpReceived(it.value) }
    }
}
