/*
 * Shows the summary screen for the call that InCallPresenter holds, then decides whether to show a
 * full-screen ad. onViewCreated binds the layout and must run before onActivityCreated, which
 * reads the summary, fills the contact, duration and three action rows, and ends by calling
 * showInterstitialAd. Each ad outcome, the view model's summaryLiveData and the first setup all
 * end in finishAfterCall, which posts SetPanelVisibleRunnable on the UI thread. adHandled and
 * afterCallSummary are shared by the ad callback and onResume, so the ad counter is written at
 * most once and the ad can be tried again when the screen resumes.
 */
package app.aftercall2

import ads3.FullScreenAdManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.notes.CallerInfo
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.callbacks.ContactsHelper
import app.ui.binding.ProgressScreenBinding
import javax.inject.Inject
import app.backup2.TrialManager
import app.dialer.viewmodel.CallViewModel

class AfterCallFragment : BaseFragment(R.layout.progress_screen) {

    /**
     * Set in onViewCreated; onActivityCreated and setupActionRow use it, so they must not run
     * before the view exists.
     */
    lateinit var binding: ProgressScreenBinding
    val viewModel: CallViewModel by activityViewModels()
    var isDismissing = false
    /**
     * Becomes true on the first onShown or onFailed, so the ad counter is written at most once for
     * this fragment, and onResume stops retrying.
     */
    var adHandled = false
    var afterCallSummary: AfterCallSummary? = null

    @Inject lateinit var contactsHelper: ContactsHelper
    @Inject lateinit var settings: JoltPreference
    @Inject lateinit var joltConfig: JoltHelpers

    /**
     * Registered in onViewCreated. It is enabled from the start, and it closes the call screen
     * only while isDismissing is false.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isDismissing) {
                closeCallScreen()
            }
        }
    }

    /**
     * Attempts to show an interstitial ad.
     * If unavailable, the callback will handle closing the screen.
     */
    fun showInterstitialAd(summary: AfterCallSummary) {
        // Skips the ad and posts finishAfterCall(false) unless the summary is eligible and
        // TrialManager.isTrialLocked() returns true.
        if (!summary.isAdEligible || !TrialManager.isTrialLocked()) {
            finishAfterCall(false)
            return
        }

        // The safe cast gives null when the service is missing. In that case neither lock check is
        // true, and the ad path continues.
        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // When the device or keyguard is locked, no ad is requested, and the screen is finished as
        // if no ad were shown.
        if ((keyguardManager?.isDeviceLocked == true) || (keyguardManager?.isKeyguardLocked == true)) {
            finishAfterCall(false)
            return
        }

        googleAdManager.showOrLoadFullScreenAd(
            adUnitId = JoltHelpers.JoltConfigValues.getString("auid_ad_fullscreen_after_call_interstitial"),
            fullScreenType = "FS_AD_AFTER_CALL",
            activity = requireActivity(),
            callback = object : FullScreenAdManager.FullScreenAdCallback {
                // Loading has started but nothing is on screen yet, so this is the only outcome
                // that passes true to finishAfterCall.
                override fun onLoadStarted() {
                    finishAfterCall(true)
                }

                // A shown ad resets the stored counter to 0. The panel is finished on every
                // onShown call, but the counter is written only the first time.
                override fun onShown() {
                    if (!adHandled) {
                        adHandled = true
                        settings.setAfterCallAdCounter(0)
                    }
                    finishAfterCall(false)
                }

                override fun onFailed(reason: String) {
                    if (!adHandled) {
                        adHandled = true
                        // Stores one less than the remote frequency, and values below 2 count as
                        // 1. For example, a frequency of 5 stores 4, while 1, 0 or a negative
                        // value stores 0.
                        settings.setAfterCallAdCounter(
                            (JoltHelpers.JoltConfigValues.getLong("ad_after_call_frequency")
                                .toInt().takeIf { it > 1 } ?: 1) - 1
                        )
                    }
                    finishAfterCall(false)
                }

                override fun onDismissed() = finishAfterCall(false)
            },
            owner = viewLifecycleOwner
        )
    }

    override fun onResume() {
        super.onResume()
        afterCallSummary?.let {
            // Retries the ad on resume only if onActivityCreated has stored a summary and no ad
            // outcome or dismissal has been recorded yet.
            if (it.isAdEligible && TrialManager.isTrialLocked() && !adHandled && !isDismissing) {
                showInterstitialAd(it)
            }
        }
    }

    /** Closes the call screen. */
    fun closeCallScreen() {
        // Outside MainCallActivity the activity call is skipped, but the presenter is still
        // cleared.
        val mainCallActivity = activity as? MainCallActivity
        mainCallActivity?.closeCallScreen()
        InCallPresenter.getInstance().clear()
    }

    /** Opens the notes screen to add notes to the contact. */
    fun openNoteEditor(summary: AfterCallSummary) {
        val callerList = arrayListOf(
            CallerInfo(summary.contactId, summary.displayName, summary.phoneNumber)
        )

        // NotesActivity receives the caller as a one-element ArrayList under "CALL_NUMBER",
        // together with the add-from-manual flags.
        val intent = Intent(requireContext(), NotesActivity::class.java).apply {
            putExtra("NOTE_ACTION", "NOTE_ADD")
            putExtra("NOTE_FROM", "NOTE_FROM_MANUAL")
            putExtra("CALL_NUMBER", callerList)
        }
        startActivity(intent)
    }

    fun finishAfterCall(removalFromUi: Boolean) {
        // If the fragment is detached, activity is null and the request is silently dropped.
        activity?.runOnUiThread(SetPanelVisibleRunnable(this, removalFromUi))
    }

    fun setupActionRow(
        index: Int,
        icon: Int,
        title: String,
        action: Function0<Unit>,
    ) {
        // Index 1 and index 2 pick their own rows; any other value, including 3, configures the
        // third row.
        when (index) {
            1 -> {
                binding.actionOneIcon.setImageResource(icon)
                binding.actionOneTitle.setText(title)
                binding.actionOne.setOnClickListener { action() }
            }

            2 -> {
                binding.actionTwoIcon.setImageResource(icon)
                binding.actionTwoTitle.setText(title)
                binding.actionTwo.setOnClickListener { action() }
            }

            else -> {
                binding.actionThreeIcon.setImageResource(icon)
                binding.actionThreeTitle.setText(title)
                binding.actionThree.setOnClickListener { action() }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no summary there is nothing to show, so the host activity is finished and no views
        // or ad are set up.
        val summary = InCallPresenter.getInstance().callPostScreenSummary
        if (summary == null) {
            activity?.finish()
            return
        }

        afterCallSummary = summary

        // 📞 Determine display properties
        val isPhoneNumberDifferent = !summary.phoneNumber.isBlank() &&
                summary.phoneNumber != summary.displayName
        // The code treats contactId -404 as a number with no saved contact. This value flips the
        // badge below and picks the action set further down.
        val isContactSaved = summary.contactId != -404

        // 🖼️ Load avatar image
        contactsHelper.loadAvatar(
            summary.photoUri,
            binding.avatarImage,
            summary.displayName
        )

        // 🧾 Bind contact details to UI
        binding.contactName.setText(summary.displayName)
        binding.contactNumber.setText(summary.phoneNumber)
        // The number is hidden when it is blank or identical to the display name, so the same text
        // is not shown twice.
        binding.contactNumber.setVisibility(if (isPhoneNumberDifferent) View.VISIBLE else View.GONE)
        binding.contactBadge.setVisibility(if (!isContactSaved) View.VISIBLE else View.GONE)

        // ⏱️ Format and display the call duration
        var durationSeconds = summary.durationMillis / 1000L
        // A negative duration is clamped, so the chip shows "00:00" instead of negative fields.
        if (durationSeconds < 0) durationSeconds = 0

        val hours = durationSeconds / 3600
        val minutes = (durationSeconds % 3600) / 60
        val seconds = durationSeconds % 60

        // Hours appear only when non-zero. For example, 3723500 ms gives 3723 s, which is 1 h 2
        // min 3 s and shows as "1:02:03", while 65000 ms shows as "01:05".
        val formattedDuration: String = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        binding.durationChip.setText(formattedDuration)

        // 🔁 Set icon based on call type (video or audio)
        binding.callAgainIcon.setImageResource(
            if (summary.isVideoCall) R.drawable.ic_video_outline
            else R.drawable.outline_phone_24
        )

        // 📞 Set button click listeners
        binding.callAgainButton.setOnClickListener(CallAgainClickListener(summary, this))
        binding.closeButton.setOnClickListener {
            closeCallScreen()
        }



        // Saved contacts get view, message and note actions. Unsaved numbers get add, block and a
        // note action built by AddNotesAction.
        if (summary.contactId != -404) {
            setupActionRow(
                1,
                R.drawable.account_circle_fill,
                getString(R.string.view_contact),
                ViewContactAction(summary, this)
            )
            setupActionRow(
                2,
                R.drawable.chat_fill,
                getString(R.string.send_message),
                SendMessageAction(summary, this)
            )
            setupActionRow(
                3,
                R.drawable.edit_note_fill,
                getString(R.string.add_notes),
                { openNoteEditor(summary) }
            )
        } else {
            setupActionRow(
                1,
                R.drawable.person_add_fill,
                getString(R.string.menu_add_to_contact),
                AddContactAction(summary, this)
            )
            setupActionRow(
                2,
                R.drawable.block_fill,
                getString(R.string.menu_block),
                BlockNumberAction(summary, this)
            )
            setupActionRow(
                3,
                R.drawable.edit_note_fill,
                getString(R.string.add_notes),
                AddNotesAction(summary, this)
            )
        }


        // 💬 Turn the "after call options" part of the hint into a link
        val hintText = getString(R.string.you_can_change_this_in_after_call_options)
        val linkLabel = getString(R.string.after_call_options)
        // The link covers only the label's characters. If the label sits at index 20 with a length
        // of 18, the span runs from 20 to 38, and if the label is not found, the hint is set as
        // plain text.
        val linkText = hintText.indexOf(linkLabel)
        if (linkText < 0) {
            binding.afterCallOptionsHint.setText(hintText)
        } else {
            val spannable = SpannableString(hintText)
            val span = VoicemailSettingsSpan(this@AfterCallFragment)
            spannable.setSpan(
                span,
                linkText,
                linkText + linkLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.afterCallOptionsHint.setText(spannable)
            // LinkMovementMethod is needed for the clickable span to receive taps, and the
            // transparent highlight hides the press colour.
            binding.afterCallOptionsHint.setMovementMethod(LinkMovementMethod.getInstance())
            binding.afterCallOptionsHint.setHighlightColor(Color.TRANSPARENT)
        }

        // 📣 Try showing an interstitial ad (if eligible)
        showInterstitialAd(summary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProgressScreenBinding.bind(view)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // cannot act on a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Every Boolean that the shared view model posts is passed on unchanged as the removal
        // flag.
        viewModel.summaryLiveData.observe(viewLifecycleOwner) {
            finishAfterCall(it)
        }

        // Posts one initial non-removal update as soon as the view exists, before any ad result
        // arrives.
        finishAfterCall(false)
    }
}
