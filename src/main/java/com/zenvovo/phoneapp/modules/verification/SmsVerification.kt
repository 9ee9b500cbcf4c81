/*
 * Verifies a phone number by SMS code. sendOtp asks the repository to send a code to the number
 * built from countryCode and the typed digits. On success it starts the SMS Retriever and shows
 * four-digit code entry with a 60-second resend countdown. The verify-code button, a completed OTP
 * field and the broadcast receiver registered between onResume and onPause each pass a code to
 * verifyPhoneNumberWithCode, which on success stores the call status token and finishes with
 * RESULT_OK. The screen switches among phone, loading and OTP layouts, and resendTimer holds the
 * countdown state shared by these methods.
 */
package com.zenvovo.phoneapp.modules.verification

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallStatusToken
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.binding.OtpScreenBinding
import app.util.applyEdgeToEdge
import utils.ViewUtils
import utils.getTrimmedText
import sms.SmsViewModel
import utils.hide
import utils.show
import ui.base.BaseActivity
import kotlinx.coroutines.launch

class SmsVerification : BaseActivity() {

    /**
     * Only its repository is used, for the send and verify calls.
     */
    val viewModel: SmsViewModel by viewModels()

    /**
     * Used both as the dialing prefix in getFullPhoneNumber and as a separate argument to the
     * repository calls.
     */
    val countryCode = 91

    /**
     * Non-null once a countdown has been started, even after it finishes, because onFinish does
     * not clear it; startResendCountdown treats non-null as "already running".
     */
    var resendTimer: CountDownTimer? = null

    lateinit var ui: OtpScreenBinding

    /**
     * Created in onCreate so it exists before onResume registers it.
     */
    lateinit var listener: MySMSBroadcastReceiver

    // =================== Lifecycle ===================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_sms_verification, null, false)
        ui = OtpScreenBinding.bind(root)
        setContentView(ui.root)
        applyEdgeToEdge(ui.root)
        setupToolbar(ui.tl.toolbar)
        ui.verifyCode.setOnClickListener {
            verifyPhoneNumberWithCode(ui.otpView.getTrimmedText())
        }
        ui.resendCode.setOnClickListener {
            sendOtp()
        }

        // The completion listener fires once all four digits are entered.
        ui.otpView.itemCount = 4
        ui.phoneNumber.isEnabled = true
        ui.verify.isEnabled = true

        ui.otpView.setOtpCompletionListener { code ->
            verifyPhoneNumberWithCode(code)
        }

        ui.verify.setOnClickListener {
            sendOtp()
        }

        listener = MySMSBroadcastReceiver().apply {
            otpListener = object : MySMSBroadcastReceiver.OtpListener {
                override fun onOtpReceived(otp: String) {
                    verifyPhoneNumberWithCode(otp)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver only listens while the screen
        // is in the foreground.
        unregisterReceiver(listener)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Exported because the retrieved-SMS broadcast comes from outside the app; the
        // SEND_PERMISSION argument limits delivery to senders holding that permission.
        ContextCompat.registerReceiver(
            /* context = */ this,
            /* receiver = */ listener,
            /* filter = */ intentFilter,
            /* broadcastPermission = */ SmsRetriever.SEND_PERMISSION,
            /* scheduler = */ null,
            /* flags = */ ContextCompat.RECEIVER_EXPORTED
        )
    }

    // =================== Helpers ===================

    fun getFullPhoneNumber(): String {
        val digits = ui.phoneNumber.getTrimmedText()
        // For example, digits "9876543210" give "+919876543210".
        return "+${countryCode}${digits}"
    }

    fun showTopMessage(message: String) {
        ui.topMessage.text = message
        ui.topMessage.show()
    }

    fun hideTopMessage() {
        ui.topMessage.text = null
        ui.topMessage.hide()
    }

    fun showProgress(title: String, subtitle: String) {
        // Leaves only the loading layout visible, hiding phone entry, OTP entry, resend row and
        // any top message.
        hideTopMessage()
        ui.resendLayout.hide()
        ui.title.text = title
        ui.message.text = subtitle
        ui.phoneLayout.hide()
        ui.otpLayout.hide()
        ui.loadingLayout.show()
    }

    fun hideLoading() {
        ui.loadingLayout.hide()
    }

    fun showOtpEntry() {
        hideTopMessage()
        // With a timer already set this only reveals the resend row, so the existing countdown
        // keeps running.
        startResendCountdown()
        ui.loadingLayout.hide()
        ui.phoneLayout.hide()
        ui.otpLayout.show()
    }

    // =================== Resend Timer ===================

    fun startResendCountdown() {
        // Keeps a second entry into OTP entry, such as after a wrong code, from restarting the
        // countdown.
        if (resendTimer != null) {
            ui.resendLayout.show()
            return
        }
        setResendEnabled(false)
        // Cancel any previous timer before creating a new one
        resendTimer?.cancel()
        resendTimer = null
        // Runs 60 seconds with one-second ticks; integer division shows 59 for 59,999 ms
        // remaining.
        resendTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                ui.resendText.text = getString(R.string.resend_after, seconds)
            }

            // Re-enables resending but leaves resendTimer set, so only sendOtp's reset allows a
            // new countdown.
            override fun onFinish() {
                ui.resendText.text = getString(R.string.code_not_received)
                setResendEnabled(true)
            }
        }.apply {
            start()
        }
    }

    fun setResendEnabled(enabled: Boolean) {
        ui.resendLayout.show()
        ui.resendCode.isEnabled = enabled
    }

    // =================== API Calls ===================

    fun sendOtp() {
        ViewUtils.hideKeyboard(ui.root)
        showProgress(
            getString(R.string.please_wait),
            resources.getString(R.string.verify_num_sending, getFullPhoneNumber())
        )
        lifecycleScope.launch {
            // getFullPhoneNumber reads the field again here, so it uses whatever text the field
            // holds when the coroutine runs.
            val response = viewModel.repository.sendOtp(
                /* phoneNumber = */ getFullPhoneNumber(),
                /* countryCode = */ countryCode
            )
            if (response.status) {
                // The retriever is started only after the server reports a sent code; its
                // listeners are empty, so if it fails to start, codes can still be typed by hand.
                val client: SmsRetrieverClient = SmsRetriever.getClient(this@SmsVerification)
                val task = client.startSmsRetriever()
                task.addOnSuccessListener { }
                task.addOnFailureListener { }
                hideLoading()
                showOtpEntry()
                // Clearing the timer forces a fresh 60-second countdown even when showOtpEntry
                // reused a running or finished one.
                resendTimer?.cancel()
                resendTimer = null
                startResendCountdown()
                ui.otpView.requestFocus()
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            } else {
                // On failure the timer is discarded and the screen returns to phone entry with an
                // error naming the number.
                hideLoading()
                hideTopMessage()
                resendTimer?.cancel()
                resendTimer = null
                ui.resendLayout.hide()
                ui.otpLayout.hide()
                ui.loadingLayout.hide()
                ui.phoneLayout.show()
                showTopMessage(
                    getString(
                        R.string.verify_num_sending_failed,
                        getFullPhoneNumber()
                    )
                )
            }
        }
    }

    fun verifyPhoneNumberWithCode(otp: String) {
        ViewUtils.hideKeyboard(ui.root)
        showProgress(
            getString(R.string.please_wait),
            getString(R.string.verifying_otp)
        )
        lifecycleScope.launch {
            val response = viewModel.repository.verifyOtp(
                /* phoneNumber = */ getFullPhoneNumber(),
                /* countryCode = */ countryCode,
                /* otp = */ otp,
                ""
            )
            if (response.status) {
                val preferences: JoltPreference = settings
                // When data is null the token is null, and that null is what gets stored.
                val callStatusToken = (response.data as CallStatusToken?)?.callStatusToken
                preferences.setCallStatusToken(callStatusToken)
                // The calling screen receives the full number and a verified flag through this
                // result.
                val intent = Intent().apply {
                    putExtra("PHONE_NUMBER", getFullPhoneNumber())
                    putExtra("VERIFIED_STATUS", true)
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                hideLoading()
                // Returns to code entry so the user can retry without resending.
                showOtpEntry()
                showTopMessage(getString(R.string.invalid_code))
            }
        }
    }
}
