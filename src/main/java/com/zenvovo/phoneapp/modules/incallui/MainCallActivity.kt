package com.zenvovo.phoneapp.modules.incallui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.CallLog
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.calls.CallConfigLoader
import app.incallui.callbacks.listenForBackground
import com.bumptech.glide.Glide
import app.aftercall2.AfterCallFragment
import app.aftercall2.VoicemailFragment
import app.backup2.TrialManager
import app.call.answer.AnswerFragment
import app.galveria.listeners.AnswerStyleFragments
import app.incall.ui.CallCardFragment
import app.incall.ui.ConferenceManagerFragment
import app.dialer.viewmodel.CallViewModel
import app.dialer.viewmodel.DialerViewModel
import app.incallui.callbacks.PopupMenuBuilder
import app.incallui.callbacks.InjectedActivity
import app.incallui.callbacks.InsetsPaddingListener
import app.ui.binding.ActivityMainCallBinding
import app.ui.callbacks.ContactsHelper
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.dialer.models.CallAutoRedial
import calls.ContactCallHelper
import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The call screen: started by the presenter when a call rings or is dialed, shown over the lock screen and
 * turning the screen on. It shows the caller card, the answer area while a call rings, the in-call controls
 * once it is answered or dialed, and the in-call dial pad on demand; it closes when the last call ends.
 */
@AndroidEntryPoint
class MainCallActivity : InjectedActivity(), InCallPresenter.InCallStateListener, AnswerFragment.AnswerListener {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var callStateHelper: CallStatusHelper

    @Inject
    lateinit var joltPreference: JoltPreference

    @Inject
    lateinit var callConfigLoader: CallConfigLoader

    lateinit var binding: ActivityMainCallBinding

    /** The screen's shared view model (the fragments reach the same one through activityViewModels()). */
    val viewModelLazy: Lazy<CallViewModel> = ViewModelLazy(
        CallViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /** The notes' view model: "remind me later" saves its reminder through its notes repository (SaveNoteReminder). */
    val dialerViewModel: Lazy<DialerViewModel> = ViewModelLazy(
        DialerViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private var inForeground = false
    /** The number the unanswered-call screen redials and how many times it did so far. */
    var autoRedial: CallAutoRedial? = null
    private var dialpadShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        showOverLockScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPaddingListener(this))
        binding.lockedContent.visibility = if (TrialManager.isTrialLocked()) View.VISIBLE else View.GONE

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dialpad_container, DialpadFragment(), TAG_DIALPAD)
                .replace(R.id.answer_container, AnswerStyleFragments.forStyle(answerStyle()), TAG_ANSWER)
                .replace(R.id.call_card_container, CallCardFragment(), TAG_CALL_CARD)
                .commitNow()
        }
        dialpadShown = savedInstanceState?.getBoolean(KEY_DIALPAD_SHOWN) ?: false
        applyDialpad()

        val presenter = InCallPresenter.getInstance()
        presenter.mainCallActivity = this
        presenter.addStateListener(this)
        onStateChange(presenter.uiState, presenter.uiState, presenter.getCallManager())
        handleIntent(intent)
        lifecycleScope.launch { listenForBackground() }
    }

    /** Shows the call's background (its call-screen configuration's picture, or a video's frame) behind the screen. */
    suspend fun updateCallInfo(call: CallItem) {
        val config = callConfigLoader.loadConfig(call.call) ?: return
        if (config.mediaType != "MEDIA_AUDIO") config.getPreviewImage().takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(it).centerCrop().into(binding.callBackground)
        }
    }

    /** The saved answering style (setting "ans_style"); Material 3 when none is saved. */
    private fun answerStyle(): String = joltPreference.inner.getString("ans_style", "AS_MATERIAL_3") ?: "AS_MATERIAL_3"

    @Suppress("DEPRECATION")
    private fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent?.getBooleanExtra(InCallPresenter.EXTRA_SHOW_DIALPAD, false) == true) {
            showDialpad(true)
        }
    }

    override fun onStateChange(
        oldState: InCallPresenter.InCallState,
        newState: InCallPresenter.InCallState,
        callManager: CallManager
    ) {
        runOnUiThread {
            if (isFinishing || isDestroyed) return@runOnUiThread
            if (newState == InCallPresenter.InCallState.NO_CALLS && callManager.calls.isEmpty()) {
                if (InCallPresenter.getInstance().keepsCallScreen()) showPostCallScreen() else finish()
                return@runOnUiThread
            }
            // a new call (call again, redial): the call screen shows it instead of the after-call screen
            supportFragmentManager.findFragmentByTag(TAG_POST_CALL)?.let {
                if (newState != InCallPresenter.InCallState.NO_CALLS) supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            val ringing = newState == InCallPresenter.InCallState.INCOMING
            binding.answerContainer.visibility = if (ringing) View.VISIBLE else View.GONE
            // The caller card holds the call buttons of the chosen style (it hides them while a call rings).
            binding.controlsContainer.visibility = View.GONE
            if (ringing && dialpadShown) showDialpad(false)
        }
    }

    /** Shows or hides the in-call dial pad; false when it cannot be shown (no call to send tones to). */
    fun showDialpad(show: Boolean): Boolean {
        if (show && InCallPresenter.getInstance().getCallManager().getActiveCallItem() == null) return false
        dialpadShown = show
        applyDialpad()
        return true
    }

    /** Whether the in-call dial pad is shown. */
    fun isDialpadShown(): Boolean = dialpadShown

    fun setDialpadShown(shown: Boolean) {
        showDialpad(shown)
    }

    private fun applyDialpad() {
        binding.dialpadContainer.visibility = if (dialpadShown) View.VISIBLE else View.GONE
        // The caller card stays: its call buttons (with the dial-pad toggle) sit above the dial pad.
    }

    /** The participants of the active conference call (ConferenceManagerFragment over the call screen), or closes it. */
    fun showManageCalls(show: Boolean) {
        val shown = supportFragmentManager.findFragmentByTag(TAG_CONFERENCE) as ConferenceManagerFragment?
        if (show) {
            InCallPresenter.getInstance().getCallManager().calls
                .firstOrNull { it.isConference && !it.callState.isEnded && it.call.children.isNotEmpty() } ?: return
            val fragment = shown ?: ConferenceManagerFragment().also {
                supportFragmentManager.beginTransaction().add(android.R.id.content, it, TAG_CONFERENCE).commitNow()
            }
            fragment.updateConferenceVisibility(true)
        } else if (shown != null && !isFinishing) {
            shown.updateConferenceVisibility(false)
            supportFragmentManager.beginTransaction().remove(shown).commitAllowingStateLoss()
        }
    }

    fun isInForeground(): Boolean = inForeground

    /** No call is left: the unanswered-call screen (VoicemailFragment) after an unanswered outgoing call, the call
     *  summary (AfterCallFragment) once the service made it, else the screen closes. */
    fun showPostCallScreen() {
        if (isFinishing || isDestroyed) return
        val presenter = InCallPresenter.getInstance()
        val fragment: Fragment = when {
            presenter.voicemailCallInfo != null -> VoicemailFragment()
            presenter.callPostScreenSummary != null -> AfterCallFragment()
            presenter.awaitsCallSummary -> return
            else -> { finish(); return }
        }
        if (supportFragmentManager.findFragmentByTag(TAG_POST_CALL)?.javaClass == fragment.javaClass) return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, TAG_POST_CALL).commitNowAllowingStateLoss()
    }

    /** Closes the after-call screens, which are done with. */
    fun closeCallScreen() {
        InCallPresenter.getInstance().clear()
        finish()
    }

    /** Calls [number] again from the after-call screens; an automatic redial counts towards the saved limit.
     *  (ContactCallHelper places voice calls: [video] is not passed on.) */
    fun startRedial(automatic: Boolean, number: String?, account: PhoneAccountHandle?, video: Boolean) {
        if (number.isNullOrEmpty()) return
        val done = autoRedial?.takeIf { it.number == number }?.retryCount ?: 0
        autoRedial = if (automatic) CallAutoRedial(number, done + 1) else null
        InCallPresenter.getInstance().clear()
        ContactCallHelper.placeCall(this, number, account, false)
    }

    // The answer area's buttons (AnswerFragment.AnswerListener).

    override fun onAnswerClicked() = InCallPresenter.getInstance().answerIncomingCall()

    override fun onEndAcceptClicked() = InCallPresenter.getInstance().endActiveAndAnswer()

    override fun onIgnoreClicked() = InCallPresenter.getInstance().onFlipToSilence()

    override fun onRejectClicked() = InCallPresenter.getInstance().declineIncomingCall()

    /** "Remind me later": the menu of delays (SnoozeMenuBuilder) at the button. */
    override fun remindMe(v: View?) {
        popupMenu(PopupMenuBuilder(this, Color.WHITE)).show(this, v ?: binding.root)
    }

    /** A delay of the "remind me later" menu: a reminder to call the ringing caller back in [minutes], then the call is declined. */
    fun onOptionSelected(minutes: Int) {
        val callItem = InCallPresenter.getInstance().getCallManager().getIncomingCallItem() ?: return
        val number = callItem.number
        val now = System.currentTimeMillis()
        val note = JoltNotes(
            title = getString(R.string.call_back),
            notesFrom = "NOTE_FROM_REMINDER",
            reminderTimeMillis = now + minutes * 60_000L,
            calls = mutableListOf(CallerInfo(0, ContactCache.getInstance(this).get(number).name ?: "", number)),
            callType = CallLog.Calls.INCOMING_TYPE,
            callTimeInMillis = now
        )
        dialerViewModel.value // made here, on the main thread
        // The app's scope: the screen closes as the declined call ends, the reminder is saved all the same
        (application as AppClass).appScope.launch(Dispatchers.IO) { SaveNoteReminder(this@MainCallActivity, note).invoke(this) }
        InCallPresenter.getInstance().declineIncomingCall()
    }

    /** Rejects the ringing call with one of the quick responses (the system's respond-via-SMS texts). */
    override fun onRejectWithMessageClicked() {
        val callItem = InCallPresenter.getInstance().getCallManager().getIncomingCallItem() ?: return
        // The responses set in the system's respond-via-SMS settings (Settings' "quickResponses"), as Telecom gives
        // them with the call; the app's own while Telecom gives none.
        val replies = ArrayList<String>(callItem.call.cannedTextResponses ?: resources.getStringArray(R.array.quick_responses).asList())
        AlertDialog.Builder(this)
            .setTitle(R.string.reject_with_message)
            .setItems(replies.toTypedArray<CharSequence>()) { _, which ->
                // (DialogClickListener's branch 1)
                val callManager = InCallPresenter.getInstance().getCallManager()
                val callId = callItem.id
                val message = replies[which]
                val call = callManager.calls.firstOrNull { it.id == callId }
                if (call != null) {
                    call.reject(true, message)
                    callManager.notifyChanged()
                } else {
                    utils.log("error rejectCall, call not in call list: $callId")
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onResume() {
        super.onResume()
        inForeground = true
        val presenter = InCallPresenter.getInstance()
        presenter.mainCallActivity = this
        if (presenter.getCallManager().calls.isEmpty()) {
            if (presenter.keepsCallScreen()) showPostCallScreen() else finish()
        }
    }

    override fun onPause() {
        inForeground = false
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        InCallPresenter.getInstance().onUiShowing(true)
    }

    override fun onStop() {
        super.onStop()
        if (!isFinishing) InCallPresenter.getInstance().onUiShowing(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DIALPAD_SHOWN, dialpadShown)
    }

    override fun onDestroy() {
        val presenter = InCallPresenter.getInstance()
        presenter.removeStateListener(this)
        if (presenter.mainCallActivity === this) presenter.mainCallActivity = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The call screen stays while a call rings; otherwise back leaves it (the call goes on).
        if (dialpadShown) {
            showDialpad(false)
            return
        }
        if (supportFragmentManager.findFragmentByTag(TAG_CONFERENCE) != null) {
            showManageCalls(false)
            return
        }
        if (InCallPresenter.getInstance().uiState == InCallPresenter.InCallState.INCOMING) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        private const val TAG_DIALPAD = "tag_dialpad_fragment"
        private const val TAG_ANSWER = "tag_answer_fragment"
        private const val TAG_CALL_CARD = "tag_call_card_fragment"
        private const val TAG_CONFERENCE = "tag_conference_manager_fragment"
        private const val TAG_POST_CALL = "tag_post_call_fragment"
        private const val KEY_DIALPAD_SHOWN = "dialpad_shown"
    }
}
