package app.incall.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.TelecomManager
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import utils.ensureBackgroundThread

/**
 * Drives the caller card: the primary call's name, number, photo and state, the timer while the call is active,
 * and the line of the second call (on hold or waiting). Listens to the call list while the card's view exists.
 */
class CallCardPresenter : CallPresenter(0), CallManager.Listener {

    /** What the caller card shows (CallCardFragment). */
    interface CallCardView : CallView {
        fun setCallInfo(
            name: String?, number: String?, isMasked: Boolean, label: String?, image: Drawable?,
            isSipCall: Boolean, showPhoto: Boolean, isWorkCall: Boolean, account: PhoneAccount?
        )
        fun updateElapsedTime(callDuration: Long, provider: Boolean)
        fun sendAccessibilityUpdate()
        fun setCallImage(image: Drawable)
        fun showNoteSent()
        fun updateCallState(
            callState: Int, cause: Int, disconnectCause: DisconnectCause, callStateLabel: String?,
            callStateIcon: Drawable?, gatewayNumber: String?, isGladtv: Boolean, hwEnchancement: Boolean,
            isWorkCall: Boolean
        )
        fun updateCallSubject()
        fun setHdAudioVisible(visible: Boolean)
        fun setForwardVisible(visible: Boolean)
        fun setSecondaryInfoVisible(visible: Boolean)
        fun setDialpadVisible(visible: Boolean)
        fun isCallSubjectVisible(): Boolean
        fun setCallButtonsVisible(visible: Boolean)
        fun isDialpadVisible(): Boolean
        fun setSecondaryCallInfo(name: String?, show: Boolean, knownName: Boolean, isConference: Boolean, provider: Boolean)
    }

    /** Looks up the contact of a call off the main thread and hands it to the presenter on the main thread. */
    class Callback(private val presenter: CallCardPresenter, private val isPrimary: Boolean) {
        fun findInfo(cache: ContactCache, call: CallItem, isIncoming: Boolean) {
            val number = call.number
            ensureBackgroundThread {
                val info = cache.get(number)
                val photo = info.photoUri?.let { loadPhoto(presenter.context, it) }
                mainHandler.post { presenter.onContactInfoComplete(call, info, photo, isPrimary) }
            }
        }
    }

    lateinit var context: Context
    var primaryCall: CallItem? = null
    var primaryContactInfo: ContactCache.ContactInfo? = null
    private var primaryPhoto: Drawable? = null
    private var secondaryCall: CallItem? = null
    private var secondaryContactInfo: ContactCache.ContactInfo? = null

    /** The card, while its view exists. */
    val ui: CallCardView? get() = state as? CallCardView

    private var timerShown = false
    private val timer = object : Runnable {
        override fun run() {
            updateCallTime()
            mainHandler.postDelayed(this, 1000)
        }
    }

    override fun onQueueReady() {}
    override fun onQueueEmpty() {}

    override fun clearListener(theatre: CallView?) {
        mainHandler.removeCallbacks(timer)
        CallManager.shared.removeListener(this)
        state = null
    }

    override fun onCallListChanged(callManager: CallManager) {
        onStateChange(null, InCallPresenter.getInstance().uiState, callManager)
    }

    /** Picks the primary and the secondary call and shows them; starts or stops the timer. */
    fun onStateChange(oldState: InCallPresenter.InCallState?, newState: InCallPresenter.InCallState, callManager: CallManager) {
        val ui = ui ?: return
        val primary = callManager.getFirstCall()
        val secondary = callManager.getSecondaryCall()
        if (primary !== primaryCall) {
            primaryCall = primary
            primaryContactInfo = null
            primaryPhoto = null
            if (primary != null && ::context.isInitialized) {
                Callback(this, true).findInfo(ContactCache.getInstance(context), primary, primary.callState.isRinging)
            }
        }
        if (secondary !== secondaryCall) {
            secondaryCall = secondary
            secondaryContactInfo = null
            if (secondary != null && ::context.isInitialized) {
                Callback(this, false).findInfo(ContactCache.getInstance(context), secondary, false)
            }
        }
        updatePrimaryDisplayInfo()
        updateSecondaryDisplayInfo()
        val call = primaryCall
        if (call == null) {
            mainHandler.removeCallbacks(timer)
            return
        }
        ui.updateCallState(
            stateCode(call, callManager), 0, call.call.details?.disconnectCause ?: DisconnectCause(DisconnectCause.UNKNOWN),
            null, null, null, false, false, false
        )
        ui.setCallButtonsVisible(!call.callState.isRinging)
        if (call.callState.isActive) {
            mainHandler.removeCallbacks(timer)
            mainHandler.post(timer)
            timerShown = true
        } else {
            mainHandler.removeCallbacks(timer)
            // only a timer that ran is cleared: the minimal and Huawei layouts show the state label in its place
            if (timerShown) ui.updateElapsedTime(0, false)
            timerShown = false
        }
    }

    /** Shows the primary call's name, number, photo and SIM. */
    fun updatePrimaryDisplayInfo() {
        val ui = ui ?: return
        val call = primaryCall ?: return
        val number = call.number
        val info = primaryContactInfo
        val contactName = info?.name?.takeIf { it.isNotBlank() } ?: call.name?.takeIf { it.isNotBlank() }
        val isConference = call.isConference
        val label = if (isConference) context.getString(com.zenvovo.phoneapp.R.string.card_title_conf_call) else contactName ?: number
        ui.setCallInfo(
            number, label, contactName == null && !isConference, null, primaryPhoto,
            call.call.details?.handle?.scheme == PhoneAccount.SCHEME_SIP, primaryPhoto != null, false, phoneAccount(call)
        )
    }

    private fun updateSecondaryDisplayInfo() {
        val ui = ui ?: return
        val call = secondaryCall
        if (call == null) {
            ui.setSecondaryCallInfo(null, false, false, false, false)
            return
        }
        val name = secondaryContactInfo?.name?.takeIf { it.isNotBlank() } ?: call.name?.takeIf { it.isNotBlank() }
        ui.setSecondaryCallInfo(name ?: call.number, true, name == null, call.isConference, false)
    }

    fun onContactInfoComplete(call: CallItem, info: ContactCache.ContactInfo, photo: Drawable?, isPrimary: Boolean) {
        if (isPrimary) {
            if (call !== primaryCall) return
            primaryContactInfo = info
            primaryPhoto = photo
            updatePrimaryDisplayInfo()
            if (photo != null) ui?.setCallImage(photo)
        } else {
            if (call !== secondaryCall) return
            secondaryContactInfo = info
            updateSecondaryDisplayInfo()
        }
    }

    /** Taps on the second call's line: swaps to it. */
    fun secondaryInfoClicked() {
        if (secondaryCall == null) return
        InCallPresenter.getInstance().swap()
    }

    private fun updateCallTime() {
        val ui = ui
        val call = primaryCall
        if (ui == null || call == null || !call.callState.isActive) {
            mainHandler.removeCallbacks(timer)
            ui?.updateElapsedTime(0, false)
            return
        }
        val connected = call.connectTimeMillis
        ui.updateElapsedTime(if (connected > 0) System.currentTimeMillis() - connected else 0L, true)
    }

    private fun phoneAccount(call: CallItem): PhoneAccount? {
        val handle = call.call.details?.accountHandle ?: return null
        return try {
            (context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.getPhoneAccount(handle)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Whether a subject (note) was sent with the outgoing call. */
        @JvmStatic
        fun isNoteSent(call: CallItem): Boolean =
            call.callState.isDialing &&
                !call.call.details?.intentExtras?.getString(TelecomManager.EXTRA_CALL_SUBJECT).isNullOrEmpty()

        /** The card's state code of the call (2 idle, 3 active, 4 incoming, 5 waiting, 6 dialing, 8 on hold, 9 hanging up, 10 ended, 11 conference, 12 account choice). */
        @Suppress("DEPRECATION")
        fun stateCode(call: CallItem, callManager: CallManager): Int = when (call.state) {
            Call.STATE_RINGING -> if (callManager.getActiveCallItem() != null || callManager.getHeldCallItem() != null) 5 else 4
            Call.STATE_DIALING, Call.STATE_CONNECTING -> 6
            Call.STATE_ACTIVE -> if (call.isConference) 11 else 3
            Call.STATE_HOLDING -> 8
            Call.STATE_DISCONNECTING -> 9
            Call.STATE_DISCONNECTED -> 10
            Call.STATE_SELECT_PHONE_ACCOUNT -> 12
            else -> 2
        }

        private fun loadPhoto(context: Context, uri: String): Drawable? = try {
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { Drawable.createFromStream(it, uri) }
        } catch (e: Exception) {
            null
        }
    }
}
