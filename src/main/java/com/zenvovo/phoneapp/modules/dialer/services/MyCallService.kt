/*
 * Connects the platform telecom service to the app's in-call layer: when it is bound it registers
 * itself in `CallManagerHelper`, sets up the `InCallPresenter` singleton with its helpers, and
 * binds `RingtoneService` for playback. Telecom callbacks (call added or removed, audio state,
 * silence, foreground) are passed to the presenter and to coroutines on `scope`, which runs on the
 * main thread. `startRinging` picks the ringtone, how it plays (platform `Ringtone` or ExoPlayer),
 * vibration and flash. Other methods handle the floating call-circle overlay, the call-waiting
 * sound in `mediaPlayer`, and the after-call ad. Teardown work runs only when
 * `CallManagerHelper`'s `service` is this instance, so a newer registration is never cleared.
 */
package com.zenvovo.phoneapp.modules.dialer.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.CustomRinging
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.modules.incallui.AudioStateManager
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.CallStateMonitor
import com.zenvovo.phoneapp.modules.incallui.CallUiController
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import ads3.FullScreenAdManager
import app.dialer.support.FlashController
import alerts.CallSessionTracker
import app.incallui.callbacks.CallLogger
import callsupport.CallManagerHelper
import app.incallui.callbacks.CallNumberExtractor
import app.incallui.callbacks.FlipSensorController
import utils.accentColor
import utils.applyTint
import utils.isRealSound
import utils.logEvent as postEvent
import utils.log as printLog
import app.ui.callbacks.ContactsHelper
import app.cache.CallScreenHelper
import app.cache.NotificationHelper
import app.calls.CallConfigLoader
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.di.ComponentHolder
import app.ui.fragment.AnalyticsEvent
import app.util.CallPreferences
import utils.logMessage
import app.backup2.RingtoneHelper
import app.backup2.FeatureBadgesRepo
import app.backup2.TrialManager
import calls.ContactCallHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Telecom drives this class through `InCallService`. `AudioStateManager` calls back through
 * `onAudioStateChanged`, because `onBind` registers this instance as a listener and `cleanUp`
 * removes it.
 */
@AndroidEntryPoint
class MyCallService : InCallService(), AudioStateManager.Listener {
    companion object {
        const val VISIT_0 = 0
    }

    /**
     * Filled in by the explicit injection at the start of `onCreate`, so none of these fields may
     * be read before that runs. `cleanUp` clears `configCache` and `callConfig`.
     */
    @Inject
    lateinit var obretiaHelper: CallConfigLoader

    /**
     * Its preferences hold the "call_waiting_sound" choice that `playCallWaitingSound` reads.
     */
    @Inject
    lateinit var callWaitingSound: FeatureBadgesRepo


    /**
     * Passed to the presenter in `onBind`; `showAdAfterCall` reads the after-call ad counter from
     * it.
     */
    @Inject
    lateinit var joltPreference: JoltPreference

    /**
     * Shared with `CallStateMonitor` and the presenter. In `startRinging` it reports whether Do
     * Not Disturb is on and whether a number may ring through it.
     */
    @Inject
    lateinit var notificationUtil: NotificationHelper

    @Inject
    lateinit var contactsHelper: ContactsHelper

    /**
     * With a `SupervisorJob`, one failing child coroutine does not cancel the others. `onDestroy`
     * cancels this job, which ends every coroutine launched on `scope`.
     */
    val job = SupervisorJob()
    /**
     * Launches on `scope` run on Main unless they pass another dispatcher, as the analytics launch
     * and the call-waiting asset load do.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Non-null only while an overlay is attached. `showCallCircle` returns early while it is set,
     * so `hideCallCircle` must clear it before another circle can be shown.
     */
    var callCircleView: View? = null
    // The x of the right screen edge the call circle snaps to (DragTouchListener)
    var state = 0
    /**
     * The call-waiting player. `stopMediaPlayer` stops it, releases it and clears this field.
     */
    var mediaPlayer: MediaPlayer? = null

    var gestureDetector: GestureDetector? = null

    /**
     * Returning true from `onSingleTapUp` reports the single tap as handled.
     */
    class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Null until `onServiceConnected` runs. `bindService` is asynchronous, so `startRinging`
     * returns early if it runs before the connection is made.
     */
    var ringtoneService: RingtoneService? = null
    /**
     * Guards both `unbindService` calls. Unbinding a connection that is not bound throws
     * `IllegalArgumentException`, and both `onUnbind` and `cleanUp` try to unbind.
     */
    var isRingtoneServiceBound = false

    val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Cast the IBinder and get the RingtoneService instance
            val binder = service as RingtoneService.LocalBinder
            // The cast only works for the `LocalBinder` that `RingtoneService` returns in the same
            // process; any other binder would throw `ClassCastException`.
            ringtoneService = binder.getService()
            isRingtoneServiceBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isRingtoneServiceBound = false
        }
    }

    /**
     * Unbinds the ringtone service first. Presenter teardown runs only if this instance is still
     * the registered service. `cleanUp` runs in every case. Returning false means the platform
     * will not call `onRebind`, so the next bind goes through `onBind` again and repeats the full
     * setup.
     */
    override fun onUnbind(intent: Intent): Boolean {
        super.onUnbind(intent)
        CallLogger.logDebug(this, "tearDown")

        if (isRingtoneServiceBound) {
            unbindService(connection)
            isRingtoneServiceBound = false
        }

        val q2 = CallManagerHelper.getInstance()
        // Compares with the service that `onBind` registered, so a newer instance that has already
        // registered itself keeps its registration and its presenter state.
        if (this == q2.service) {
            q2.service = null

            try {
                // 1 is `STOP_FOREGROUND_REMOVE`, which also removes the foreground notification. A
                // `RuntimeException` is only recorded as a breadcrumb, so the teardown below still
                // runs.
                stopForeground(1)
            } catch (e1: RuntimeException) {
                utils.logCrashBreadcrumb(e1, "unbind")
            }

            CallStateMonitor.release(this)
            // The presenter's state is reset before its resources are released.
            InCallPresenter.getInstance().resetState()
            InCallPresenter.getInstance().releaseResources()
        }
        cleanUp()
        return false
    }
    /**
     * Steps run in this order: start the asynchronous ringtone-service bind, register as an audio
     * listener, count the bind and register this instance, then set up the presenter with a new
     * `CallStateMonitor`, `FlipSensorController` and `CallUiController`. The presenter must be
     * ready before `onCallAdded` hands it calls.
     */
    override fun onBind(intent: Intent): IBinder? {

        // Bind to the RingtoneService
        val ringtoneServiceIntent = Intent(this, RingtoneService::class.java)
        bindService(ringtoneServiceIntent, connection, Context.BIND_AUTO_CREATE)

        val appContext = applicationContext
        val contactInfoCache = ContactCache.getInstance(appContext)

        val audioStateManager = AudioStateManager
        audioStateManager.addListener(this)

        val q2 = CallManagerHelper.getInstance()
        // Counts binds on the shared helper; `onBind` is the only place here that touches it.
        q2.refCount++
        q2.service = this

        val g = InCallPresenter.getInstance()
        val callManager = CallManager.shared
        val callStateMonitor = CallStateMonitor(appContext, contactInfoCache, notificationUtil)
        val flipSensorController = FlipSensorController(appContext)
        val uiController = CallUiController(appContext, audioStateManager, flipSensorController)
        g.setUp(
            this,
            appContext,
            callManager,
            audioStateManager,
            callStateMonitor,
            contactInfoCache,
            uiController,
            joltPreference,
            notificationUtil
        )

        InCallPresenter.getInstance()


        // Logs the bind event on `Dispatchers.Default` so the main thread is not held up.
        scope.launch(Dispatchers.Default) {
            utils.logEvent(AnalyticsEvent("service_bind", 1))
        }


        // The binder from `InCallService` is what telecom uses to deliver the call callbacks
        // below.
        return super.onBind(intent)
    }


    /**
     * Called from both `onUnbind` and `onDestroy`, so it can run twice during one teardown. Each
     * step can run again: listener removal, the guarded config reset, `hideCallCircle` (which
     * catches errors), and the unbind guarded by its flag.
     */
    fun cleanUp() {
        val audioStateManager = AudioStateManager
        audioStateManager.removeListener(this)

        val q2 = CallManagerHelper.getInstance()
        val ms = q2.service
        // The null case is needed because `onUnbind` sets `service` to null just before calling
        // `cleanUp`. Without it, the config cache would not be cleared in the normal unbind path.
        if (ms == null || this == ms) {
            obretiaHelper.configCache.clear()
            obretiaHelper.callConfig = null
        }
        hideCallCircle("cleanUp")
        if (isRingtoneServiceBound) {
            unbindService(connection)
            isRingtoneServiceBound = false
        }
    }


    /**
     * Injection must come before `super.onCreate()` and before any injected field is read;
     * `obretiaHelper` is used at the end of this method. `AudioStateManager` is initialized here,
     * before `onBind` adds the listener. The theme is set before any layout is inflated for the
     * overlay.
     */
    override fun onCreate() {
        // What Hilt's generated base does for an @AndroidEntryPoint service: inject before onCreate
        (ServiceComponentManager(this).generatedComponent() as ComponentHolder.ServiceComponentImpl)
            .injectMyCallService(this)
        super.onCreate()

        try {
            val telecomManager = ContactCallHelper.getTelecomManager(this)
            // Any failure here, such as a missing permission, is printed and ignored so the
            // service still starts.
            telecomManager?.silenceRinger()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AudioStateManager.initialize(this)
        setTheme(R.style.AppTheme)

        gestureDetector = GestureDetector(this, TapListener())
        obretiaHelper.callConfig = CallScreenHelper.loadCallConfig()

    }

    override fun onDestroy() {
        // Cancelling the job first stops pending coroutines on `scope` before the overlay and the
        // bindings are torn down.
        job.cancel()
        hideCallCircle("Call service onDestroy")
        cleanUp()
        super.onDestroy()
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState) {
        // `updateAudioButtons` later reads `audioState` and `supportedRouteMask` from
        // `AudioStateManager`.
        AudioStateManager.update(audioState)

    }


    override fun onAudioStateChanged(audioState: CallAudioState) {
        // Does nothing visible when no overlay is shown, because `updateAudioButtons` only acts on
        // `callCircleView`.
        updateAudioButtons()
    }

    /**
     * A null call is ignored. The Firebase trace and the systrace section measure only the
     * synchronous part; the launched coroutine returns at once and runs after the trace stops.
     * `finally` closes both even if `addCall` throws.
     */
    override fun onCallAdded(call: Call?) {
        call ?: return
        val trace: Trace = FirebasePerformance.getInstance().newTrace("JT_OnCallAdded")
        trace.start()
        android.os.Trace.beginSection("JT_OnCallAdded")

        try {
            val presenter = InCallPresenter.getInstance()
            presenter?.addCall(applicationContext, call)

            postEvent(AnalyticsEvent("CALL_ADDED", 1))

            // `OnCallAddedCoroutine` runs on Main with the call and this service after
            // `onCallAdded` has returned.
            scope.launch(block = OnCallAddedCoroutine(call, this))

        } finally {
            trace.stop()
            android.os.Trace.endSection()
        }
    }



    override fun onSilenceRinger() {
        // Stops the call-waiting player and the ringtone playback (with false) before the
        // platform's default handling runs.
        stopMediaPlayer()
        ringtoneService?.stopPlayback(false)
        stopMediaPlayer()
        super.onSilenceRinger()
    }

    /**
     * Only the registered instance handles removal. The start time is read before `removeCall`, so
     * the coroutine gets the value from before the call was removed. The session is recorded only
     * for a non-null call.
     */
    override fun onCallRemoved(call: android.telecom.Call?) {
        val q2 = CallManagerHelper.getInstance()
        val ms = q2.service

        if (this == ms) {

            val presenter = InCallPresenter.getInstance()
            val startTime = presenter.callStartTime
            presenter.removeCall(call)
            call?.let {
                CallSessionTracker.record(applicationContext, it)
            }
            scope.launch(block = CallRemovedCoroutine(call, this, presenter, startTime))

        }


    }

    /**
     * The new value is not used; every presenter listener is simply told to refresh.
     */
    override fun onCanAddCallChanged(canAddCall: Boolean) {
        for (listener in InCallPresenter.getInstance().listeners) {
            listener.notifyChanged()
        }
    }


    override fun onBringToForeground(showDialpad: Boolean) {
        val presenter = InCallPresenter.getInstance()
        CallLogger.logInfo(presenter, "Bringing UI to foreground.")
        // Shows the UI only when it is hidden and at least one call exists; `showDialpad` is
        // passed through unchanged.
        if (!presenter.isUiShowing && presenter.uiState != InCallPresenter.InCallState.NO_CALLS) {
            presenter.showInCallUi(showDialpad, false)
        }
    }


    /**
     * `caller` is used only in the log line. Nothing changes unless overlay permission is granted
     * and the circle setting is on; otherwise `callCircleView` is left as it is. Errors from
     * `removeView`, such as a null or detached view, are caught so that teardown can continue.
     */
    fun hideCallCircle(caller: String) {
        try {
            logMessage("$caller Hiding call circle")
            if (Settings.canDrawOverlays(this)) {
                if (CallPreferences.isCallCircleEnabled(this)) {
                    try {
                        val m1: WindowManager? =
                            this.applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager?
                        m1?.removeView(callCircleView)
                        m1?.removeView(callCircleView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Cleared even if removal threw, so a later `showCallCircle` can add a new
                    // circle.
                    callCircleView = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /** The floating call circle over other apps (setting "call_bubble") while a call goes on and the call screen is
     *  not in front: a tap opens its card (mute, speaker, end call, back to the call screen); it can be dragged. */
    fun showCallCircle() {
        // Returns when a circle is already shown, when overlay permission is missing, or when the
        // setting is off.
        if (callCircleView != null || !Settings.canDrawOverlays(this) || !CallPreferences.isCallCircleEnabled(this)) return
        val presenter = InCallPresenter.getInstance()
        if (presenter.uiState == InCallPresenter.InCallState.NO_CALLS) return
        val windowManager = applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager
        val view = android.view.LayoutInflater.from(this).inflate(R.layout.layout_call_circle, null)
        // `TYPE_APPLICATION_OVERLAY` draws above other apps. `FLAG_NOT_FOCUSABLE` lets key input
        // reach the window underneath. The window wraps its content.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            android.graphics.PixelFormat.TRANSLUCENT
        )
        params.gravity = android.view.Gravity.TOP or android.view.Gravity.START
        state = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.call_circle_size)
        params.x = utils.ViewUtils.getPreferences(this).getInt("paramX", state)
        // Uses the saved position when there is one. Otherwise it snaps to the right edge at a
        // third of the screen height; on a 2400-pixel-high screen y is 800.
        params.y = utils.ViewUtils.getPreferences(this).getInt("paramY", resources.displayMetrics.heightPixels / 3)
        val card = view.findViewById<androidx.cardview.widget.CardView>(R.id.callCircleCard)
        view.findViewById<View>(R.id.callCircle)
            .setOnTouchListener(overlay.DragTouchListener(this, card, params, windowManager))
        view.findViewById<View>(R.id.muteLayout).setOnClickListener {
            // Toggles mute based on the current shared audio state, not on the icon.
            presenter.mute(!AudioStateManager.audioState.isMuted)
        }
        view.findViewById<View>(R.id.speakerLayout).setOnClickListener { presenter.toggleSpeaker() }
        view.findViewById<View>(R.id.openCallScreen).setOnClickListener { presenter.showInCallUi(false, false) }
        view.findViewById<View>(R.id.endCallLayout).setOnClickListener {
            printLog("endCall on click")
            InCallPresenter.getInstance().endCall()
        }
        // Set before `addView` and cleared again if adding fails, so a failed add does not block a
        // retry.
        callCircleView = view
        try {
            windowManager.addView(view, params)
        } catch (e: Exception) {
            e.printStackTrace()
            callCircleView = null
        }
        // Paints the buttons for the current audio route right away instead of waiting for the
        // next audio change.
        updateAudioButtons()
    }

    /**
     * No ad is shown for a null call. An ad is chosen only when the trial is locked, ads are
     * enabled and the call connected (`connectTimeMillis` above 0). It also needs the stored
     * counter plus one to be a multiple of the remote frequency. Either way,
     * `ensureInterstitialReady` receives the decision and an empty callback.
     */
    fun showAdAfterCall(call: Call?) {
        if (call == null) return
        var ad = FullScreenAdManager.interstitialAd
        var showAd = false
        if (TrialManager.isTrialLocked() && CallPreferences.isAdsEnabled(applicationContext) && (call.details?.connectTimeMillis
                ?: 0) > 0L
        ) {
            val ac = joltPreference.getAfterCallAdCounter()
            var freq = JoltHelpers.JoltConfigValues.getLong("ad_after_call_frequency").toInt()

            // A negative counter counts as 0. For example, counter 4 gives 5; with frequency 5, 5
            // % 5 == 0 and the ad is chosen. With counter 5, 6 % 5 ≠ 0.
            var adsToShow = (if (ac >= 0) ac else 0) + 1
            // A frequency of 0 or less becomes 1, which avoids division by zero and makes every
            // qualifying call show an ad.
            if (freq <= 1) freq = 1
            if (adsToShow % freq == 0) {
                showAd = true
            }
        }
        if (showAd) FullScreenAdManager.FullScreenAdHelper.ensureInterstitialReady(
            this,
            showAd, {}
        )
        else FullScreenAdManager.FullScreenAdHelper.ensureInterstitialReady(
            this,
            showAd, {}
        )
    }

    /**
     * The sound plays only while more than one call exists and one of them is incoming. The asset
     * is opened on IO using the saved sound name, or the default key. If opening fails, the
     * failure is logged and nothing plays. Player setup runs on Main in
     * `CallWaitingSoundCoroutine`, which receives the file descriptor.
     */
    fun playCallWaitingSound() {
        val callSize = InCallPresenter.getInstance()?.getCallManager()?.calls?.size ?: 0
        val incomingCall = InCallPresenter.getInstance()?.getCallManager()?.getIncomingCallItem()
        printLog("Call size : $callSize && incoming call - ${incomingCall?.number}")
        if (callSize <= 1) {
            stopMediaPlayer()
            return
        }

        if (callSize > 1 && incomingCall != null) {
            scope.launch(Dispatchers.IO) {
                val afd = try {
                    assets.openFd(
                        FeatureBadgesRepo.getSoundAssetPath(
                            callWaitingSound.preferences.sharedPreferences.getString(
                                "call_waiting_sound",
                                "CALL_WAITING_DEFAULT_SOUND"
                            )
                                ?: "CALL_WAITING_DEFAULT_SOUND"
                        )
                    )
                } catch (e: Exception) {
                    logMessage("Failed to open call waiting sound: ${e.message}")
                    return@launch
                }

                withContext(Dispatchers.Main, CallWaitingSoundCoroutine(this@MyCallService, afd))

            }
            // Returns here so the `stopMediaPlayer` call below does not cancel the sound that was
            // just scheduled.
            return
        }
        stopMediaPlayer()
    }


    /**
     * The field is cleared after `stop` and `release`. If either throws, the exception is printed
     * and `mediaPlayer` keeps its reference.
     */
    fun stopMediaPlayer() {
        try {
            mediaPlayer?.let {
                it.stop()
                it.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    var pendingCount = 0
    var pendingTimestamp = 0L

    /**
     * When set, it overrides the ringtone in `startRinging`: a null `ringtoneUri` means silence,
     * and its `volume` and `vibrateCalls` adjust playback.
     */
    var customRinging: CustomRinging? = null

    data class ManageProfileResult(
        val customRinging: CustomRinging?,
        val shouldReject: Boolean,
        val rejectSilently: Boolean,
        val rejectMessage: String
    )

    /**
     * Flow: read the number, get the config (passed in or loaded), require a bound
     * `RingtoneService`, decide whether this is a lone ringing call, and pick the ringtone
     * (config, then default, then the profile override). Earlier playback is stopped, sound and
     * vibration play according to Do Not Disturb and the ringer mode, and finally the flash is
     * started or turned off.
     */
    suspend fun startRinging(call: Call?, callConfig: CallScreenConfig? = null) {
        call ?: return

        /**
         * Any failure gives an empty number, so ringing still goes on.
         */
        val phoneNumber = try {
            val incomingCallItem = InCallPresenter.getInstance().getCallManager().getCallItem(call)
            CallNumberExtractor.extract(incomingCallItem.call)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
            ""
        }
        val callConfig = callConfig ?: obretiaHelper.loadConfig(call)

        // Ensure the service is available
        val service = ringtoneService ?: return

        val profileConfig = customRinging
        // a profile's volume is in the ring stream's steps, as its screen's seek bar sets it
        val maxRingVolume = (service.getSystemService(AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_RING)

        /**
         * True only when this call is ringing and is the only call. A second incoming call during
         * an active one makes it false, which means no vibration, no platform ringtone, a silent
         * ExoPlayer and the flash turned off.
         */
        val isRingingCall = try {
            val presenter = InCallPresenter.getInstance().getCallManager()
            (presenter?.getCallItem(call)?.callState?.isRinging
                ?: false) && (presenter?.calls?.size ?: 0) == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        /**
         * Null when the details or the account handle are missing.
         */
        val accId = try {
            call.details.accountHandle.id
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
            null
        }

        // Use logging for debug information
        val logTag = service.TAG
        printLog("$logTag Account Handle ID - $accId")
        printLog("$logTag is this call a ringing call : $isRingingCall")

        val ringtoneSettings = notificationUtil
        var phoneNumberAllowed = ringtoneSettings.isCallAllowed(phoneNumber)

        /**
         * Null when there is no config, so the default ringtone is used.
         */
        val configRingtone: Uri? = callConfig?.let {
            val r = service.joltRingtoneHelper
            // The first record is dropped, then the others are checked against `accId`. For
            // example, records [A, B] with `accId` B give true, while [A] with `accId` A gives
            // false.
            val priorityFavoritesExists = try {
                val callRecords = ContactCallHelper.getCallRecords(service).toMutableList()
                if (callRecords.isNotEmpty()) {
                    callRecords.removeAt(0)
                }
                callRecords.any { result ->
                    result.handle.id == accId
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
                false
            }

            it.getRingtoneUri(r, accId, priorityFavoritesExists)
        }

        // Fall back to the default ringtone when the config gives none
        var finalRingtone: Uri = configRingtone ?: RingtoneHelper.getDefaultRingtone()

        /**
         * A profile with no ringtone plays the silent asset; a profile with a ringtone replaces
         * the config's choice.
         */
        profileConfig?.let {
            if (profileConfig.ringtoneUri == null)
                finalRingtone = Uri.parse("asset:///mp3/silent.mp3")
            else profileConfig.ringtoneUri?.let {
                finalRingtone = it
            }

        }

        printLog("$logTag Final ringtone - $callConfig")
        printLog("$logTag Final ringtone uri to play - $finalRingtone")

        /**
         * Stops any earlier ringing so two ringtones never overlap.
         */
        service.stopPlayback(true)

        // Leaving this block skips playback but still runs the flash handling below
        run playback@{
            // Plays when Do Not Disturb is off, or when the number may ring through it. In the
            // second case the ringer-mode checks are skipped, so silent and vibrate modes do not
            // hold the ringtone back.
            if ((!ringtoneSettings.isDoNotDisturbActive()) || phoneNumberAllowed) {
                if (!ringtoneSettings.isDoNotDisturbActive()) {
                    val s = service.getSystemService(AUDIO_SERVICE) as AudioManager
                    val ringerMode = s.ringerMode
                    printLog("Ringer Mode {$ringerMode}")
                    // Silent mode stops playback and continues only for a real sound. Vibrate mode
                    // vibrates a lone ringing call and continues only for a real sound. Normal
                    // mode vibrates a lone ringing call and always continues.
                    when (ringerMode) {
                        AudioManager.RINGER_MODE_SILENT -> {
                            service.stopPlayback(true)
                            if (!finalRingtone.toString().isRealSound()) return@playback
                        }

                        AudioManager.RINGER_MODE_VIBRATE -> {
                            if (isRingingCall) {
                                RingtoneService.vibrate(service)
                            }
                            if (!finalRingtone.toString().isRealSound()) return@playback
                        }

                        AudioManager.RINGER_MODE_NORMAL -> {
                            if (isRingingCall) {
                                RingtoneService.vibrate(service)
                            }
                        }
                    }
                }

                // Real ringtones go through the platform `Ringtone`, and only for a lone ringing
                // call. Anything else goes through ExoPlayer when it is a real sound or the call
                // is ringing.
                if (RingtoneHelper.isRealRingtone(finalRingtone)) {
                    if (isRingingCall) {
                        service.ringtone = RingtoneManager.getRingtone(service, finalRingtone)

                        service.ringtone?.audioAttributes =
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

                        // Looping and volume on `Ringtone` are only available from API 28.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            service.ringtone?.isLooping = true
                        }


                        profileConfig?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // The volume is a fraction of the ring stream's steps; a profile
                                // volume of 5 with a maximum of 7 gives about 0.71.
                                service.ringtone?.volume =
                                    profileConfig.volume.toFloat() / maxRingVolume
                            } // Set volume for Android P and above
                            // Cancels the vibration started above when the profile turns vibration
                            // off and the service is in vibrate mode.
                            if (!profileConfig.vibrateCalls && service.isVibrateMode) {
                                ContactCallHelper.getVibrator(service)?.cancel()
                            }
                        }
                        // Play the ringtone
                        service.ringtone?.play()
                    }
                } else if (finalRingtone.toString().isRealSound() || isRingingCall) {
                    // Created once and kept on the service, so later calls reuse the same player.
                    if (service.player == null) {
                        service.player = ExoPlayer.Builder(service).build()
                    }
                    service.player?.let { player ->
                        player.setMediaItems(
                            ImmutableList.of(
                                MediaItem.fromUri(finalRingtone)
                            )
                        )
                        // Together with `seekTo(0, 0)` and `prepare`, this makes the ringtone loop
                        // from the start. Passing false to `setAudioAttributes` leaves audio focus
                        // unhandled.
                        player.repeatMode = Player.REPEAT_MODE_ONE
                        player.playWhenReady = true
                        player.seekTo(0, 0)
                        player.setAudioAttributes(
                            androidx.media3.common.AudioAttributes.Builder()
                                .setUsage(C.USAGE_NOTIFICATION_RINGTONE)
                                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                                .build(),
                            false
                        )
                        profileConfig?.let {
                            // A call that is not a lone ringing call plays at volume 0; a ringing
                            // one uses the profile's fraction.
                            player.volume = if (isRingingCall) profileConfig.volume.toFloat() / maxRingVolume else 0f
                            if (!profileConfig.vibrateCalls && service.isVibrateMode) {
                                ContactCallHelper.getVibrator(service)?.cancel()
                            }
                        } ?: run {
                            // Without a profile, a ringing call keeps the player's current volume
                            // and any other call is muted.
                            if (!isRingingCall)
                                player.volume = 0f
                        }
                        player.prepare()
                    }
                }
            }
        }
        // Handle flash logic with service, call, and preferences
        if (isRingingCall) {
            // Handle flash if applicable
            val prefs = CallPreferences.getPreferences(service)
            // A missing preferences object or a missing key both count as off.
            val shouldFlash = prefs?.getBoolean("flash_alerts", false) ?: false

            if (shouldFlash) {
                // Handle flashlight functionality using the service context
                if (service.ringingTimer == null) {
                    service.ringingTimer = FlashController(service)
                }

                service.ringingTimer?.apply {
                    // Flashing starts only when a camera id is found. Any earlier torch job is
                    // cancelled and the torch is turned off first, so flashing restarts cleanly.
                    if (ensureCameraId()) {
                        torchJob?.cancel()
                        turnOff()
                        startFlash(CoroutineScope(Dispatchers.Default))
                    }
                }
            }
        } else {
            // For a call that is not a lone ringing call, a controller is created if needed so the
            // flash can always be turned off.
            if (service.ringingTimer == null) {
                service.ringingTimer = FlashController(service)
            }

            service.ringingTimer?.apply {
                torchJob?.cancel()
                turnOff()
            }
        }


    }

    /**
     * Does nothing without an overlay. The default colours are applied first, then mute is tinted
     * with the accent colour while muted. The speaker button shows Bluetooth, earpiece or speaker
     * depending on the route, and any exception is printed.
     */
    fun updateAudioButtons() {
        val result: Result<Unit?> = try {
            Result.success(callCircleView?.let {
                val speakerIcon = it.findViewById<ImageView>(R.id.speakerIcon)
                val speakerText = it.findViewById<TextView>(R.id.speakerText)
                val muteIcon = it.findViewById<ImageView>(R.id.muteIcon)
                val muteText = it.findViewById<TextView>(R.id.muteText)

                applyTint(speakerIcon, getColor(R.color.colorGrey))
                speakerText.setTextColor(getColor(R.color.colorTextPrimary))

                val audioStateManager = AudioStateManager
                applyTint(
                    muteIcon,
                    if (audioStateManager.audioState.isMuted)
                        accentColor(this) else
                        getColor(R.color.colorGrey)
                )

                muteText.setTextColor(
                    if (audioStateManager.audioState.isMuted)
                        accentColor(this)
                    else getColor(R.color.colorTextPrimary)
                )
                val supportedRouteMask = audioStateManager.supportedRouteMask
                val speakerSupported =
                    (supportedRouteMask and CallAudioState.ROUTE_SPEAKER) == CallAudioState.ROUTE_SPEAKER
                val isBluetooth: Boolean
                val isEarpiece: Boolean
                val isSpeaker: Boolean
                // The route bits are `EARPIECE`=1, `BLUETOOTH`=2, `WIRED_HEADSET`=4, `SPEAKER`=8.
                // A mask of 9 (earpiece and speaker) has no Bluetooth bit, so the code takes the
                // speaker branch below.
                if ((supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH) {
                    val currentRoute: Int = audioStateManager.audioState.route
                    isBluetooth = currentRoute == CallAudioState.ROUTE_BLUETOOTH
                    isSpeaker = !isBluetooth && currentRoute == CallAudioState.ROUTE_SPEAKER
                    // With Bluetooth supported, a wired headset route (4) is neither Bluetooth nor
                    // speaker, so it is shown as earpiece.
                    isEarpiece = !isBluetooth && !isSpeaker
                } else {
                    if (!speakerSupported) {
                        CallLogger.logDebug(this, "updateAudioButtons - disabled...")
                    }
                    isBluetooth = false
                    isEarpiece = false
                    isSpeaker = true
                }

                if (isBluetooth) {
                    speakerIcon.setImageResource(R.drawable.twotone_bluetooth_24)
                    speakerText.text = getString(R.string.audio_mode_bluetooth)
                    applyTint(speakerIcon, accentColor(this))
                    speakerText.setTextColor(accentColor(this))
                } else if (isEarpiece) {
                    speakerIcon.setImageResource(R.drawable.twotone_phone_android_24)
                    speakerText.text = getString(R.string.audio_mode_earpiece)
                } else if (isSpeaker) {
                    speakerIcon.setImageResource(R.drawable.twotone_volume_up_24)
                    speakerText.text = getString(R.string.audio_mode_speaker)
                    // In this branch the speaker label appears even on the earpiece route; it is
                    // highlighted only when the route really is the speaker.
                    val flg = audioStateManager.audioState.route == CallAudioState.ROUTE_SPEAKER
                    applyTint(speakerIcon, if (flg) accentColor(this) else getColor(R.color.colorGrey))
                    speakerText.setTextColor(if (flg) accentColor(this) else getColor(R.color.colorTextPrimary))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
        result.exceptionOrNull()?.printStackTrace()
    }

    /** A call ended: its ringing and the waiting sound stop. */
    fun onCallCompleted(call: Call) {
        stopMediaPlayer()
        ringtoneService?.stopPlayback(true)
    }

    /** Brings the call screen back for the call that is left, when there is one. */
    fun showForegroundCall(call: Call?, extras: android.os.Bundle?) {
        call ?: return
        val presenter = InCallPresenter.getInstance()
        if (!presenter.isUiShowing && presenter.uiState != InCallPresenter.InCallState.NO_CALLS) {
            presenter.showInCallUi(false, false)
        }
    }

    /** The overlay buttons and the call-waiting sound follow the calls that are left. */
    fun restoreVisibleCallUi() {
        updateAudioButtons()
        playCallWaitingSound()
    }

    /**
     * Prefers the active call, then the pending call. Each must have ads enabled and a connect
     * time above 0. Otherwise `showAdAfterCall(null)` returns without doing anything.
     */
    fun selectCallForAd() {
        val activeItem = InCallPresenter.getInstance()?.getCallManager()?.getActiveCallItem()
        val activeCall = activeItem?.call
        if (activeCall != null && CallPreferences.isAdsEnabled(applicationContext) && (activeCall.details?.connectTimeMillis
                ?: 0) > 0L
        ) {
            showAdAfterCall(activeCall)
            return
        }


        val pendingItem = InCallPresenter.getInstance()?.getCallManager()?.getPendingCallItem()
        val pendingCall = pendingItem?.call
        if (pendingCall != null && CallPreferences.isAdsEnabled(applicationContext) && (pendingCall.details?.connectTimeMillis
                ?: 0) > 0L
        ) {
            showAdAfterCall(pendingCall)
            return
        }

        showAdAfterCall(null)
    }


}
