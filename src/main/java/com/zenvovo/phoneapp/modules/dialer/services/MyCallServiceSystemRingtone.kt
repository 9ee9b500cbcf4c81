/*
 * Telecom in-call service that connects framework call events to the app's in-call presenter,
 * audio-route listener and overlay controls. onCreate injects dependencies and primes the call
 * config. onBind registers this instance as CallManagerHelper's current service and sets up
 * InCallPresenter; after that, added and removed calls go to the presenter and then to coroutines
 * in serviceScope. The CallManagerHelper service reference is shared state: only the instance it
 * points to handles removed calls, tears down the presenter on unbind or clears the shared config
 * cache. The same class also decides whether to show an interstitial ad after a connected call and
 * redraws the overlay's mute and speaker controls.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.CallAudioState.ROUTE_BLUETOOTH
import android.telecom.CallAudioState.ROUTE_SPEAKER
import android.telecom.InCallService
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.CustomRinging
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.CallStateMonitor
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.CallUiController
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import app.ui.fragment.AnalyticsEvent
import app.ui.callbacks.ContactsHelper
import utils.accentColor as getAccentColor
import utils.logEvent as postEvent
import utils.applyTint
import ads3.FullScreenAdManager
import alerts.CallSessionTracker
import app.calls.CallConfigLoader
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.di.ComponentHolder
import javax.inject.Inject
import app.util.CallPreferences
import utils.logMessage
import app.incallui.callbacks.CallLogger
import callsupport.CallManagerHelper
import app.incallui.callbacks.FlipSensorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.backup2.TrialManager
import app.cache.CallScreenHelper
import app.cache.NotificationHelper
import com.google.firebase.perf.FirebasePerformance

/**
 * Also listens to AudioStateManager, so each audio change it reports refreshes the overlay's mute
 * and speaker controls.
 */
@AndroidEntryPoint
class MyCallServiceSystemRingtone : InCallService(), AudioStateManager.Listener {
    private var lastTimestamp: Long = 0
    private lateinit var gestureDetector: GestureDetector
    /**
     * Parent of every coroutine launched from serviceScope, so cancelling it in onDestroy stops
     * pending call-added and call-removed work.
     */
    private val job = Job()
    @Inject
    lateinit var joltPreference: JoltPreference
    @Inject
    lateinit var obretiaHelper: CallConfigLoader
    @Inject
    lateinit var contactsHelper: ContactsHelper
    @Inject
    lateinit var notificationUtil: NotificationHelper
    /**
     * updateAudioButtons and hideCallCircle act on this view, and while it is null the button
     * refresh does nothing.
     */
    private var overlayView: View? = null
    private var state = 0

    /**
     * Coroutines run on the main thread unless a launch names another dispatcher, as the analytics
     * post in onBind does.
     */
    val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    override fun onAudioStateChanged(
        audioState: CallAudioState
    ) { updateAudioButtons() }

    /**
     * Runs from both onUnbind and onDestroy. The shared config is cleared only when no service is
     * registered or this instance is the registered one, so a second, stale instance cannot wipe
     * the active instance's cache.
     */
    private fun releaseResources() {
        AudioStateManager.removeListener(this)
        val service = CallManagerHelper.getInstance().service
        if (service == null || this === service) {
            val helper = obretiaHelper
            helper.configCache.clear()
            helper.callConfig = null
        }
        hideCallCircle("cleanUp")
    }

    /**
     * Registers the audio listener, bumps the shared ref count and sets this as the current
     * service before setting up the presenter, so presenter code that looks up the service finds
     * this instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val context = applicationContext
        val header = ContactCache.getInstance(context)
        val audioRouteManager = AudioStateManager
        audioRouteManager.addListener(this)
        val callManagerHelper = CallManagerHelper.getInstance()
        callManagerHelper.refCount++
        callManagerHelper.service = this
        val inCallPresenter = InCallPresenter.getInstance()
        val context2 = applicationContext
        val callManager = CallManager.getInstance()
        inCallPresenter.setUp(
            this,
            context2,
            callManager,
            audioRouteManager,
            CallStateMonitor(context, header,
                notificationUtil),
            header,
            CallUiController(
                context, audioRouteManager,
                FlipSensorController(context)
            ),
            joltPreference,
            notificationUtil
        )
        InCallPresenter.getInstance()
        // The analytics event is posted on the Default dispatcher, off the main thread, so binding
        // does not wait for it.
        serviceScope.launch(Dispatchers.Default) {
            postEvent(AnalyticsEvent("service_bind", 1))
        }
        // The binder returned by the InCallService base class is what the telecom framework uses
        // to deliver the call callbacks below.
        return super.onBind(intent)
    }

    override fun onBringToForeground(
        showDialpad: Boolean
    ) {
        val instance = InCallPresenter.getInstance()
        CallLogger.logInfo(instance, "Bringing UI to foreground.")
        // Does nothing when the UI is already visible or when the presenter reports no calls.
        if (!instance.isUiShowing && instance.uiState != InCallPresenter.InCallState.NO_CALLS) {
            instance.showInCallUi(showDialpad, false)
        }
    }
    override fun onCallAdded(
        call: Call?
    ) {
        // A null call is ignored before any trace starts.
        if (call == null) return
        // Both the Firebase trace and the system trace section close in finally, even if addCall
        // throws; they time only the synchronous part, not the launched coroutine.
        val trace = FirebasePerformance.getInstance().newTrace("JT_OnCallAdded")
        trace.start()
        android.os.Trace.beginSection("JT_OnCallAdded")
        try {
           // The presenter learns of the call synchronously, and only then does CallAddedCoroutine
           // start on the main-thread scope.
           InCallPresenter.getInstance()?.addCall(applicationContext, call)
            postEvent(AnalyticsEvent("CALL_ADDED", 1))
            serviceScope.launch(
                block = CallAddedCoroutine(call, this))
        } finally {
            trace.stop()
            android.os.Trace.endSection()
        }
    }
    /**
     * AudioStateManager then notifies its listeners, which includes this service through
     * onAudioStateChanged.
     */
    override fun onCallAudioStateChanged(audioState: CallAudioState) { AudioStateManager.update(audioState) }

    override fun onCallRemoved(
        call: Call?
    ) {
        // Only the instance registered in CallManagerHelper handles removals, so a stale instance
        // ignores them.
        if (this !== CallManagerHelper.getInstance().service) return
            val presenter = InCallPresenter.getInstance()
            // The start time is read before removeCall runs and is handed to the coroutine, so the
            // coroutine gets the value from before the call was removed.
            val j = presenter.callStartTime
            presenter.removeCall(call)
            // A null call still reaches the presenter and the coroutine, but session tracking
            // needs a real call.
            if (call != null) {
                CallSessionTracker.record(applicationContext, call)
            }
            serviceScope.launch(
                block = OnCallRemovedCoroutine(call, this, presenter, j)
            )
    }

    /**
     * Every presenter listener is notified no matter whether canAddCall is true or false.
     */
    override fun onCanAddCallChanged(canAddCall: Boolean) {
        val inCallPresenter = InCallPresenter.getInstance()
        for (listener in inCallPresenter.listeners) {
            listener.notifyChanged()
        }
    }

    override fun onCreate() {
        // What Hilt's generated base does for an @AndroidEntryPoint service: inject before onCreate
        (ServiceComponentManager(this).generatedComponent() as ComponentHolder.ServiceComponentImpl)
            .injectMyCallServiceSystemRingtone(this)
        // super.onCreate runs only after injection, so the injected fields are ready before any
        // framework callback can use them.
        super.onCreate()
        AudioStateManager.initialize(this)
        // The theme is set before anything here resolves themed resources for this service
        // context.
        setTheme(R.style.AppTheme)
        gestureDetector = GestureDetector(this, SingleTapListener())
        // Primes the shared config so a call arriving before any per-call load still has a config.
        obretiaHelper.callConfig = CallScreenHelper.loadCallConfig()
    }

    override fun onDestroy() {
        // The job is cancelled first, so queued call coroutines stop before the overlay is hidden
        // and resources are released.
        job.cancel()
        hideCallCircle("Call service onDestroy")
        releaseResources()
        super.onDestroy()
    }

    override fun onUnbind(
        intent: Intent?
    ): Boolean {
        super.onUnbind(intent)
        CallLogger.logDebug(this, "tearDown")
        val service = CallManagerHelper.getInstance()
        // Only the active instance clears the shared service reference, leaves the foreground
        // state and resets the presenter; every instance still runs releaseResources below.
        if (this === service.service) {
            service.service = null
            try {
                stopForeground(1)
            } catch (e: RuntimeException) {
                // A RuntimeException from stopForeground is recorded as a breadcrumb and not
                // rethrown, so the presenter teardown still runs.
                utils.logCrashBreadcrumb(e, "unbind")
            }
            CallStateMonitor.release(this)
            InCallPresenter.getInstance().resetState()
            InCallPresenter.getInstance().releaseResources()
        }
        releaseResources()
        // Returning false tells Android not to call onRebind, so a later bind goes through onBind
        // again and registers again.
        return false
    }

    /**
     * Result that ManageProfileResolver returns for an incoming call: an optional custom ringtone,
     * whether to reject the call, whether to reject it silently, and the reject message.
     */
    data class ManageProfileResult(
        val customRinging: CustomRinging?,
        val shouldReject: Boolean,
        val rejectSilently: Boolean,
        val rejectMessage: String
    )

    class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true consumes each single tap handed to the detector created in onCreate.
         */
        override fun onSingleTapUp(
            event: MotionEvent
        ): Boolean { return true }
    }

    private companion object {
        const val ZERO = 0
    }

    /**
     * A null call returns before the ad manager is touched. With a call, the frequency check runs
     * only when isProPurchased is true, ads are enabled and the call connected (connectTimeMillis
     * above 0). For example, stored count 2 and frequency 3 give 3 % 3 == 0, so the ad is shown,
     * while count 0 and frequency 3 give 1 % 3 == 1, so it is not.
     */
    fun showAdAfterCall(call: Call?) {
        call ?: return
        val currentAd = FullScreenAdManager.interstitialAd

        // Check global conditions for showing ads after call
        val isProUser = TrialManager.isProPurchased()

        // Check frequency cap for displaying the ad
        var shouldShowAdAfterCall = false
        if (isProUser && CallPreferences.isAdsEnabled(applicationContext) &&
            (call.details?.connectTimeMillis ?: 0L) > 0L
        ) {
            val currentCount = joltPreference.getAfterCallAdCounter()
            val adFrequency = JoltHelpers.JoltConfigValues.getLong("ad_after_call_frequency").toInt()

            // A negative stored count counts as 0 and a frequency of 1 or less counts as 1, which
            // also avoids modulo by zero; frequency 1 makes every qualifying call show the ad.
            val safeCount = if (currentCount < 0) 0 else currentCount
            val safeFrequency = if (adFrequency <= 1) 1 else adFrequency
            val newCountValue = safeCount + 1
            val shouldDisplayAdAfterCall = newCountValue % safeFrequency == ZERO

            if (shouldDisplayAdAfterCall) {
                shouldShowAdAfterCall = true
            }
        }
        
        // Always call showInterstitialAd with appropriate shouldShowAd parameter
        FullScreenAdManager.FullScreenAdHelper.ensureInterstitialReady(this, shouldShowAdAfterCall, {})
    }

    /**
     * Prefers the first call when ads are enabled and that call connected, then falls back to a
     * connected secondary call. If neither qualifies it passes null, and showAdAfterCall returns
     * at once.
     */
    fun showAdForCurrentCall() {
        val presenter = InCallPresenter.getInstance()
        val primaryCall = presenter?.getCallManager()?.getFirstCall()?.call

        if(primaryCall != null) {
            val shouldCheckPrimary = CallPreferences.isAdsEnabled(applicationContext)
            if (shouldCheckPrimary) {
                val pDetails = primaryCall.details
                if (pDetails?.connectTimeMillis ?: 0L > 0L) {
                    return showAdAfterCall(primaryCall)
                }
            }
        }

        val secondaryCall = InCallPresenter.getInstance()?.getCallManager()?.getSecondaryCall()?.call
        var callForAd: Call? = null

        if (secondaryCall != null) {
            val shouldCheckSecondary = CallPreferences.isAdsEnabled(applicationContext)
            if (shouldCheckSecondary) {
                val sDetails = secondaryCall.details
                if (sDetails?.connectTimeMillis ?: 0L > 0L) {
                    callForAd = secondaryCall
                }
            }
        }

        showAdAfterCall(callForAd)
    }
    
    fun hideCallCircle(reason: String) {
        try {
            logMessage("$reason Hiding call circle")
            // Removal is tried only when overlay permission is granted and the call circle is
            // enabled; any exception is printed and swallowed, so teardown callers continue.
            if (Settings.canDrawOverlays(this)) {
                if (CallPreferences.isCallCircleEnabled(this)) {
                    try {
                        val windowManager = applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager?
                        windowManager?.removeView(overlayView)
                        windowManager?.removeView(overlayView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateAudioButtons() {
        // The inner catch prints and rethrows, and runCatching then prints again, so no failure
        // leaves this method.
        runCatching {
            try {
                overlayView?.let { view ->
                    val speakerIcon = view.findViewById<View>(R.id.speakerIcon) as ImageView
                    val speakerText = view.findViewById<View>(R.id.speakerText) as TextView
                    val muteIcon = view.findViewById<View>(R.id.muteIcon) as ImageView
                    val muteText = view.findViewById<View>(R.id.muteText) as TextView

                    // Reset colors to default
                    applyTint(speakerIcon, getColor(R.color.colorGrey))
                    speakerText.setTextColor(getColor(R.color.colorTextPrimary))

                    //mute button
                    val audioManager = AudioStateManager
                    applyTint(muteIcon, if (audioManager.audioState.isMuted) getAccentColor(this) else getColor(R.color.colorGrey))
                    muteText.setTextColor(if (audioManager.audioState.isMuted) getAccentColor(this) else getColor(R.color.colorTextPrimary))

                    // Speaker / Bluetooth button
                    val supported = audioManager.supportedRouteMask // bitmask of supported routes
                    val isSpeakerRouteAvailable = (supported and ROUTE_SPEAKER) == ROUTE_SPEAKER
                    val isBluetoothRouteAvailable = (supported and ROUTE_BLUETOOTH) == ROUTE_BLUETOOTH
                    var isBluetoothMode = false
                    var isEarpieceMode = false
                    var isSpeakerMode = false

                    // With a Bluetooth route available, the current route picks the mode:
                    // Bluetooth for the Bluetooth route, speaker for the speaker route, earpiece
                    // for any other route.
                    if (isBluetoothRouteAvailable) {
                        if (audioManager.audioState.route == ROUTE_BLUETOOTH) {
                            isBluetoothMode = true
                        } else if (audioManager.audioState.route != ROUTE_SPEAKER) {
                            isEarpieceMode = true
                        } else {
                            isSpeakerMode = true
                        }
                    } else {
                        // Without Bluetooth the control always shows speaker mode, even when the
                        // speaker route is unsupported, in which case the method only logs.
                        if (!isSpeakerRouteAvailable) {
                            CallLogger.logDebug(this, "updateAudioButtons - disabled...")
                        }
                        isSpeakerMode = true
                    }

                    if (isBluetoothMode) {
                        speakerIcon.setImageResource(R.drawable.twotone_bluetooth_24)
                        speakerText.text = getString(R.string.audio_mode_bluetooth)

                        // Highlight Bluetooth with accent color
                        applyTint(speakerIcon, getAccentColor(this))
                        speakerText.setTextColor(getAccentColor(this))
                    } else if (isEarpieceMode) {
                        speakerIcon.setImageResource(R.drawable.twotone_phone_android_24)
                        speakerText.text = getString(R.string.audio_mode_earpiece)
                    }else if(isSpeakerMode) {
                        speakerIcon.setImageResource(R.drawable.twotone_volume_up_24)
                        speakerText.text = getString(R.string.audio_mode_speaker)

                        // In speaker mode the accent appears only when audio is actually routed to
                        // the speaker, so with no Bluetooth and the earpiece route active, the
                        // speaker label shows in grey.
                        val isSpeakerOnStateActive = audioManager.audioState.route == ROUTE_SPEAKER
                        applyTint(speakerIcon, if (isSpeakerOnStateActive) getAccentColor(this) else getColor(R.color.colorGrey))
                        speakerText.setTextColor(if (isSpeakerOnStateActive) getAccentColor(this) else getColor(R.color.colorTextPrimary))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
