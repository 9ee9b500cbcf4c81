/*
 * Runs phone-number verification through Firebase phone auth, switching between a phone-entry
 * panel, a loading panel and an OTP panel by hiding the other two. onCreate builds the
 * verification callbacks. When a code is sent, the verification id and resend token are stored,
 * the SMS Retriever starts, and the OTP panel appears with a resend countdown. An OTP arrives
 * either typed in or through the broadcast receiver registered in onResume and unregistered in
 * onPause, and verifyOtp pairs it with the stored id for signInWithCredential. A failed send
 * returns to the phone panel with an error message.
 */
package com.zenvovo.phoneapp.modules.verification

import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AddVideosResultHandler
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.SmsVerificationResultListener
import app.auth.AuthHelper
import ui.base.BaseActivity
import app.dialer.ui.MultiClickListener
import app.ui.binding.PhoneVerifyBinding
import extensions.hide
import extensions.show
import app.listeners.ResendClickListener
import app.listeners.TimeOtpClickListener
import retriever.RetrieverFailureListener
import app.signature.ResendCodeCountDownTimer
import sms.RetrieverSuccessAction
import app.util.applyEdgeToEdge
import utils.getTrimmedText
import utils.hideKeyboardOf

class SmsVerificationFirebase : BaseActivity() {

    lateinit var ui: PhoneVerifyBinding

    /**
     * Starts as an empty string; verifyOtp treats empty and null alike, meaning no code has been
     * sent yet.
     */
    var verificationId: String? = ""
    var resendToken: ForceResendingToken? = null
    var resendTimer: ResendCodeCountDownTimer? = null
    var callbacks: OnVerificationStateChangedCallbacks? = null

    fun startResendTimer() {
        // An existing timer is left running and only the resend row is shown, so calling
        // showOtpInput again does not restart the countdown; callers wanting a fresh countdown
        // must null this field first, as onCodeSent does.
        if (resendTimer != null) { ui.resendLayout.show(); return }

        // The resend button stays disabled while the new countdown runs.
        setResendEnabled(false)
        resendTimer?.cancel()
        resendTimer = null
        resendTimer = ResendCodeCountDownTimer(this)
        resendTimer!!.start()
    }

    fun setResendEnabled(isEnabled: Boolean) {
        ui.resendLayout.show()
        ui.resendCode.isEnabled = isEnabled
    }

    fun getFullPhoneNumber(): String {
        val countryCodeObj = ui.countryPicker.cpViewHelper.selectedCountry.value
        // Joins "+", the picker's phone code and the trimmed input; for example, phone code 44 and
        // input 7700900 give "+447700900".
        return "+" + countryCodeObj?.phoneCode + ui.phoneNumber.getTrimmedText()
    }

    fun hideLoading() {
        ui.loadingLayout.hide()
    }

    fun clearTopMessage() {
        ui.topMessage.text = null
        ui.topMessage.hide()
    }

    /**
     * Hides every other panel and the resend row, so only the title and message are visible while
     * work is pending.
     */
    fun showLoading(
        title: String,
        message: String,
    ) {
        clearTopMessage()

        ui.resendLayout.hide()
        ui.title.text = title
        ui.message.text = message

        ui.phoneLayout.hide()
        ui.otpLayout.hide()
        ui.loadingLayout.show()
    }

    fun showTopMessage(message: String) {
        ui.topMessage.text = message
        ui.topMessage.show()
    }

    fun showOtpInput() {
        clearTopMessage()
        startResendTimer()

        ui.loadingLayout.hide()
        ui.phoneLayout.hide()
        ui.otpLayout.show()
    }

    fun verifyOtp(otp: String) {
        when {
            // A code can only be checked against the id delivered by onCodeSent; without it the
            // user is sent back to the OTP panel with an invalid-code message.
            !verificationId.isNullOrEmpty() -> {
                hideKeyboardOf(this)
                showLoading(getString(R.string.please_wait), getString(R.string.verifying_otp))
                val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(verificationId!!, otp)
                // The listener is registered with the activity, so the Tasks API drops it when the
                // activity stops.
                AuthHelper.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
                    this,
                    SmsVerificationResultListener(this)
                )
            }
            else -> {
                hideLoading()
                showOtpInput()
                showTopMessage(getString(R.string.invalid_code))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = PhoneVerifyBinding.inflate(layoutInflater)
        setContentView(ui.root)
        applyEdgeToEdge(ui.root, true)
        setupToolbar(ui.tl.toolbar)

        callbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken,
            ) {
                this@SmsVerificationFirebase.verificationId = verificationId
                this@SmsVerificationFirebase.resendToken = token
                // The retriever delivers the incoming SMS as SMS_RETRIEVED_ACTION to the receiver
                // that onResume registers.
                SmsRetriever.getClient(this@SmsVerificationFirebase)
                    .startSmsRetriever()
                    .addOnSuccessListener(AddVideosResultHandler(RetrieverSuccessAction()))
                    .addOnFailureListener(RetrieverFailureListener())
                hideLoading()
                showOtpInput()
                // showOtpInput just above keeps any old timer, so the timer is cleared here to
                // make startResendTimer begin a new countdown for this code.
                resendTimer?.cancel()
                resendTimer = null
                startResendTimer()
                ui.otpView.requestFocus()

                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }

            // Firebase can verify without the user typing a code, for example by auto-retrieval;
            // the credential then goes straight to sign-in.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                AuthHelper.firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(
                        this@SmsVerificationFirebase,
                        SmsVerificationResultListener(this@SmsVerificationFirebase)
                    )
            }

            override fun onVerificationFailed(e: FirebaseException) {
                e.printStackTrace()
                hideLoading()
                clearTopMessage()
                // Stops the countdown and returns the screen to phone entry, where the number can
                // be corrected and sent again.
                resendTimer?.cancel()
                resendTimer = null
                ui.resendLayout.hide()
                ui.otpLayout.hide()
                ui.loadingLayout.hide()
                ui.phoneLayout.show()
                showTopMessage(getString(R.string.verify_num_sending_failed, getFullPhoneNumber()))
            }
        }

        ui.verifyCode.setOnClickListener(
            TimeOtpClickListener(this, 2)
        )
        ui.resendCode.setOnClickListener(
            ResendClickListener(this, 2)
        )
        // The OTP view holds six digits, and the completion listener receives the code once all
        // six are filled.
        ui.otpView.setItemCount(6)
        ui.phoneNumber.isEnabled = true
        ui.verify.isEnabled = true
        ui.otpView.setOtpCompletionListener(
            SendClickHandler(this)
        )
        ui.verify.setOnClickListener(
            MultiClickListener(this, 1)
        )

        // This activity is the listener, so an OTP from the SMS goes through the same verifyOtp
        // path as a typed one.
        listener = MySMSBroadcastReceiver().apply {
            listener = object : MySMSBroadcastReceiver.OtpListener {
                override fun onOtpReceived(otp: String) {
                    verifyOtp(otp)
                }
            }
        }
    }

    /**
     * Set in onCreate, which runs before onResume registers it, so the lateinit is always
     * initialised by then.
     */
    lateinit var listener: MySMSBroadcastReceiver
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops countdown ticks from reaching views after the activity is gone.
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two must stay balanced.
        unregisterReceiver(listener)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The SEND_PERMISSION argument means only senders holding that permission can deliver this
        // exported broadcast.
        ContextCompat.registerReceiver(
            this, listener, intentFilter,
            SmsRetriever.SEND_PERMISSION, null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
