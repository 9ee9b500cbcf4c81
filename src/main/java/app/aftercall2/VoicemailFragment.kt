/*
 * Drives an after-call screen built from the voicemail call info held by InCallPresenter.
 * onViewCreated binds the layout, observes the shared call view model and, while the trial is
 * locked, loads a banner ad. onActivityCreated then fills the views with the number, time and
 * contact details. It also wires the callback actions, links the settings hint and may start an
 * auto-redial countdown. That countdown lives in redialTimer, and cancelAutoRedial, which runs
 * from onStop, stops it and hides its panel.
 */
package app.aftercall2

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import app.ui.binding.MainListBinding
import app.ui.callbacks.ContactsHelper
import app.ui.callbacks.ContactLookupTask
import app.ui.fragment.AnalyticsEvent
import app.util.AdSizeProvider
import app.util.CallPreferences
import utils.ViewUtils
import app.calls.models.CallInfo
import calls.ContactCallHelper
import app.calls.ui.AnalyticsLogger
import app.dialer.viewmodel.CallViewModel
import app.dialer.listeners.DialerClickListener
import app.adapters.ClickDispatcher
import app.backup2.TrialManager
import ads3.FullScreenAdManager
import javax.inject.Inject

class VoicemailFragment : BindingFragment(R.layout.fragment_voicemail, true) {
    var callInfo: CallInfo? = null

    private var adView: AdView? = null

    @Inject
    lateinit var contactsHelper: ContactsHelper

    lateinit var binding: MainListBinding

    private var redialTimer: RedialCountDownTimer? = null
    private val viewModel: CallViewModel by activityViewModels()

    init {
        baseOptionEnabled = false
        secondaryBaseOptionEnabled = false
    }

    /**
     * Despite closing the screen, this first places a call back to the stored number on its phone
     * account, but only when hosted by MainCallActivity. Any exception is swallowed, so a failed
     * call or close does nothing visible.
     */
    fun dismissCallScreen() {
        try {
            ViewUtils.logEvent(AnalyticsEvent("CALL_FRM_VOICEMAIL", 1))
            if (activity != null && activity is MainCallActivity) {
                // Call the number back before closing the call screen
                val fallback = callInfo
                if (fallback != null && fallback.number != null && activity != null) {
                    ContactCallHelper.placeCall(activity!!, fallback.number!!, fallback.phoneAccountHandle, false)
                }

                val activity = activity as MainCallActivity?
                activity!!.closeCallScreen()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Safe to call repeatedly: the timer is cancelled at most once, but the left panel is hidden
     * on every call.
     */
    fun cancelAutoRedial() {
        if (redialTimer != null) {
            redialTimer!!.cancel()
            redialTimer = null
        }
        ViewUtils.hide(binding.leftPanel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callInfo = InCallPresenter.getInstance().voicemailCallInfo
        ViewUtils.log("Voicemail Fragment : $callInfo")
        // Without a usable number the host activity is closed and finished, and the method returns
        // before any view is filled or any timer is started.
        if (callInfo == null || callInfo!!.number.isNullOrEmpty()) {
            (activity as MainCallActivity).closeCallScreen()
            (activity as MainCallActivity).finish()
            return
        }
        val number = callInfo?.number


        val drawableResId = if (callInfo?.isVideo == true) {
            R.drawable.ic_video_outline
        } else {
            R.drawable.outline_phone_24
        }

        binding.sectionIcon.setImageResource(drawableResId)
        binding.textOne.text =
            utils.formatTimeToShow(binding.textOne.context, System.currentTimeMillis())
        binding.textThree.text = number
        if (number!!.isNotEmpty()) {
            // The contact lookup runs off the main thread, and its result is handed to
            // RunOnUiThreadCallback along with this fragment and the number.
            val callback = RunOnUiThreadCallback(this, number)
            ViewUtils.runInBackground(ContactLookupTask(callback, contactsHelper, number))
        }
        binding.sectionTwo.setOnClickListener(ClickDispatcher(1, number, this))
        // Three separate views share the same call-back-and-close action.
        binding.sectionOne.setOnClickListener { dismissCallScreen() }
        binding.rightPanel.setOnClickListener { dismissCallScreen() }
        binding.iconOne.setOnClickListener { dismissCallScreen() }
        val hint = binding.title
        val fullText = getString(R.string.you_can_change_this_in_after_call_options)
        val linkStr = (getString(R.string.after_call_options))
        val start = fullText.toString().indexOf(linkStr)

        // If the translated hint does not contain the link text, the hint is shown as plain text
        // with no link.
        if (start < 0) {
            hint.text = fullText
        } else {
            val spannable = SpannableString(fullText)
            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For example, a link found at index
            // 23 with length 18 covers characters 23 to 41.
            spannable.setSpan(SettingsLinkSpan(this), start, start + linkStr.length, 33)
            hint.setText(spannable)
            // LinkMovementMethod is needed for the span's onClick to fire, and the transparent
            // highlight stops a coloured box from showing on tap.
            hint.movementMethod = LinkMovementMethod.getInstance()
            hint.highlightColor = Color.TRANSPARENT
        }

        // Start the redial countdown unless this number already used up its retries
        if (CallPreferences.isAutoRedialEnabled(requireContext()) && callInfo?.autoRedialAllowed == true && !(activity != null && activity is MainCallActivity && (activity as MainCallActivity?)?.autoRedial != null && (activity as MainCallActivity?)!!.autoRedial?.number == callInfo?.number && (activity as MainCallActivity?)!!.autoRedial!!.retryCount >= CallPreferences.getAutoRedialMaxAttempts(
                requireContext()
            ).toLong())
        ) {
            // This branch runs only when a retry is still allowed. With a maximum of 3, a host
            // autoRedial for the same number at retryCount 3 skips it, while a different number
            // starts the timer whatever its count.
            binding.label.text = ""
            ViewUtils.show(binding.leftPanel)
            // The timer is kept in redialTimer so that cancelAutoRedial can stop it later.
            RedialCountDownTimer(
                this,
                CallPreferences.getAutoRedialDelay(requireContext()).toLong()
            ).also { redialTimer = it }.start()
        } else {
            cancelAutoRedial()
        }
        binding.actionButton.setOnClickListener(DialerClickListener(this, 1))
    }

    /**
     * Clearing adView lets the next onViewCreated build a fresh banner for the new view.
     */
    override fun onDestroyView() {
        if (adView != null) {
            adView?.destroy()
        }
        adView = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the countdown here means it does not come back on restart, because only
        // onActivityCreated starts it.
        cancelAutoRedial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned here, because onActivityCreated and cancelAutoRedial read it
        // later.
        binding = MainListBinding.bind(view)
        viewModel.uiState.observe(
            viewLifecycleOwner,
            VoicemailPositionCallback(this)
        )

        // The banner is created once per view, and its unit id comes from the remote config key.
        // Its size is set before the load request, a load failure is only logged, and the header
        // is shown either way.
        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(requireActivity())
                adView!!.adUnitId = JoltHelpers.JoltConfigValues.getString("voicemail_after_call_banner")
                adView!!.adListener = BannerAdListener()
                binding.header.addView(adView)
                val adSize: AdSize = AdSizeProvider.getAdSize(requireActivity())
                adView!!.setAdSize(adSize)
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAd(adView, adRequest, viewLifecycleOwner)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            ViewUtils.show(binding.header)
        }
    }

}
