/*
 * Builds the incoming-call answer panel in code. It has a row of round action buttons, a swipe or
 * toggle answer control and, in aura mode, side labels and a "more options" pill. The boolean
 * arguments "aura" and "preview" pick the layout variant and its sizes. Outside preview, the
 * fragment listens to InCallPresenter and CallManager while resumed. Every change goes through
 * updateCall, which tracks the first call's id. It hides the panel when there is no call or when
 * pendingDecision shows the user has already chosen an action. A preview renders the panel but
 * registers no listeners.
 */
package app.handlers

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import app.call.answer.AnswerFragment
import app.dialer.viewmodel.CallViewModel
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import javax.inject.Inject

/**
 * It implements both listener interfaces so presenter state changes, call-list changes and
 * per-call changes all reach the same refresh.
 */
class CallOverlayFragment : ContactPickerAdapter(), InCallPresenter.InCallStateListener, CallManager.CallListener {

    /**
     * The view model is scoped to the activity. Its callItem serves only as a trigger: its value
     * is ignored and updateCall reads the CallManager singleton.
     */
    private val viewModel: CallViewModel by activityViewModels()

    /**
     * This must be injected before onCreateView reads it there; an unset lateinit throws.
     */
    @Inject
    lateinit var settings: JoltPreference
    /**
     * A missing argument or missing arguments bundle counts as false, and likewise for preview.
     */
    private val isAuraMode: Boolean
        get() = arguments?.getBoolean("aura") == true

    private val isPreviewMode: Boolean
        get() = arguments?.getBoolean("preview") == true
    /**
     * This is null when the host activity is not an AnswerListener; the buttons then only set
     * pendingDecision.
     */
    private val actionListener: AnswerFragment.AnswerListener?
        get() = activity as? AnswerFragment.AnswerListener

    private var rootLayout: LinearLayout? = null
    private var decisionView: SwipeAnswerView? = null
    private var overflowMenu: PopupMenu? = null
    /**
     * Holds the id of the first call as of the last updateCall; a change of id clears
     * pendingDecision and resets the slider.
     */
    private var currentCallId: String? = null

    /** set once the user commits to an action; keeps the panel hidden until the primary call changes */
    private var pendingDecision = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24), dp(8), dp(24), dp(16))
        }
        rootLayout = root

        // Top row: equal-width action buttons
        val topRow = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
        }
        root.addView(topRow, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        addActionButton(topRow, R.string.message, R.drawable.chat_fill) {
            // The quick responses: the call screen offers them and rejects the call with the chosen one
            pendingDecision = true
            actionListener?.onRejectWithMessageClicked()
        }

        // The remind-me button exists only when the setting is on at view creation; the clicked
        // view is passed on to remindMe.
        if (settings.isRemindMeEnabled()) {
            addActionButton(topRow, R.string.remind_me, R.drawable.alarm_fill) {
                pendingDecision = true
                actionListener?.remindMe(it)
            }
        }

        // In aura mode the "More" button is left out, and the pill added at the bottom opens the
        // same overflow menu instead.
        if (!isAuraMode) {
            // "More" opens the overflow popup menu
            addActionButton(topRow, R.string.glide_more, null) {
                showOverflowMenu(it)
            }
        }

        // Swipe/tap answer slider
        val answerView: SwipeAnswerView = if (isAuraMode) AnimatedToggleSwitch(requireContext()) else SwipeAnswerView(requireContext())
        root.addView(answerView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(if (isAuraMode) { if (isPreviewMode) 112 else 164 } else { if (isPreviewMode) 74 else 96 })
        ).apply { topMargin = dp(22) })
        // pendingDecision is set before answering or declining, so the next updateCall for the
        // same call keeps the panel hidden.
        answerView.onDecision = { decision ->
            pendingDecision = true
            when (decision) {
                SwipeAnswerView.Decision.ACCEPT -> {
                    InCallPresenter.getInstance().answerIncomingCall()
                }
                SwipeAnswerView.Decision.DECLINE -> {
                    InCallPresenter.getInstance().declineIncomingCall()
                }
            }
        }
        decisionView = answerView

        if (isAuraMode) {
            val labels = LinearLayout(requireContext())
            root.addView(labels, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Each label gets weight 1, so the two split the width evenly: decline sits at the
            // start in white and answer at the end in a light green.
            listOf(
                R.string.description_target_decline to Gravity.START,
                R.string.notification_action_answer to Gravity.END
            ).forEach { (res, gravity) ->
                labels.addView(TextView(requireContext()).apply {
                    setText(res)
                    setTextColor(if (gravity == Gravity.START) Color.WHITE else Color.rgb(145, 239, 210))
                    this.gravity = gravity
                    textSize = if (isPreviewMode) 10f else 13f
                    setPadding(dp(20), 0, dp(20), 0)
                }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }

        if (isAuraMode) {
            root.addView(TextView(requireContext()).apply {
                setText(R.string.aura_more_options)
                setTextColor(Color.WHITE)
                textSize = if (isPreviewMode) 11f else 13f
                gravity = Gravity.CENTER
                setPadding(dp(24), dp(12), dp(24), dp(12))
                minimumHeight = dp(48)
                isFocusable = true
                background = GradientDrawable().apply {
                    cornerRadius = dp(30).toFloat()
                    setColor(Color.argb(150, 29, 38, 44))
                    setStroke(dp(1), Color.argb(70, 215, 225, 235))
                }
                setOnClickListener { showOverflowMenu(it) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer only prompts a refresh from CallManager; a preview never observes.
        if (!isPreviewMode) viewModel.callItem.observe(viewLifecycleOwner) { updateCall(CallManager.getInstance()) }
    }

    /**
     * Listeners go on in onResume and come off in onPause, so the singletons never hold a paused
     * fragment. The immediate updateCall catches changes made while paused.
     */
    override fun onResume() { super.onResume(); if (isPreviewMode) return; InCallPresenter.getInstance().addStateListener(this); CallManager.getInstance().addListener(this); updateCall(CallManager.getInstance()) }
    /**
     * Pausing also resets the slider and closes any open overflow menu.
     */
    override fun onPause() { if (!isPreviewMode) { InCallPresenter.getInstance().removeStateListener(this); CallManager.getInstance().removeListener(this) }; decisionView?.reset(); overflowMenu?.dismiss(); super.onPause() }
    /**
     * The slider callbacks are cleared so they cannot reach this fragment after its view is gone.
     */
    override fun onDestroyView() { decisionView?.onDecision = null; decisionView?.onProgress = null; decisionView = null; rootLayout = null; overflowMenu=null; super.onDestroyView() }

    override fun onStateChange(old: InCallPresenter.InCallState, newState: InCallPresenter.InCallState, call: CallManager) {
        updateCall(call)
    }

    override fun onCallStateChanged(call: CallManager) {
        updateCall(call)
    }

    override fun onCallAudioChanged(call: CallItem) {
        updateCall(CallManager.getInstance())
    }

    override fun onCallDetailsChanged(call: CallItem) {
        updateCall(CallManager.getInstance())
    }

    /** true while the panel is shown for the current primary call and no action is pending */
    fun isActiveForPrimaryCall(): Boolean {
        // A preview, or a panel with a choice already made, is never active. Otherwise the panel
        // is active when the stored id matches the current first call's id, and a null id never
        // matches.
        if (!isPreviewMode && !pendingDecision) {
            val id = currentCallId
            if (id != null && id == CallManager.getInstance().getFirstCall()?.id) {
                return true
            }
        }
        return false
    }

    /**
     * For example, if the first call changes from id A to id B, pendingDecision is reset, the
     * slider is reset and the panel is shown. If the id stays A after a choice, the panel stays
     * hidden. With no call the panel hides and the menu closes.
     */
    private fun updateCall(call: CallManager?) { val id = call?.getFirstCall()?.id; if (currentCallId != id) { currentCallId = id; pendingDecision = false; decisionView?.reset() }; rootLayout?.visibility = if (id == null || pendingDecision) View.GONE else View.VISIBLE; if (id == null) overflowMenu?.dismiss() }

    private fun showOverflowMenu(anchor: View) {
        // Any earlier menu is closed, so at most one overflow menu is referenced and shown.
        overflowMenu?.dismiss()
        overflowMenu = PopupMenu(requireContext(), anchor)
        overflowMenu?.menu?.add(R.string.ignore)?.setOnMenuItemClickListener {
            pendingDecision = true
            actionListener?.onIgnoreClicked()
            true
        }
        // "End and accept" is offered only when the presenter reports that it does not show the
        // ignore option; "ignore" is always listed.
        if (!InCallPresenter.getInstance().showsIgnoreOption()) overflowMenu?.menu?.add(R.string.end_accept)?.setOnMenuItemClickListener {
            pendingDecision = true
            InCallPresenter.getInstance().endActiveAndAnswer()
            true
        }
        overflowMenu?.show()
    }

    /**
     * Each button takes weight 1 in its row, so all buttons share the width equally. Only the
     * container carries the label as its content description, and both children are hidden from
     * accessibility, so the button is announced once.
     */
    private fun addActionButton(parent: LinearLayout, labelRes: Int, @DrawableRes iconRes: Int?, onClick: (View) -> Unit) {
        val button = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumHeight = dp(72)
            isFocusable = true
            isClickable = true
            contentDescription = getString(labelRes)
            setOnClickListener(onClick)
        }
        parent.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val circleBackground = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.argb(110, 29, 38, 44))
            setStroke(dp(1), Color.argb(65, 215, 225, 235))
        }
        val iconView: View = if (iconRes != null) ImageView(requireContext()).apply {
            setImageResource(iconRes)
            setColorFilter(Color.WHITE)
            setPadding(dp(14), dp(14), dp(14), dp(14))
        } else TextView(requireContext()).apply { text = "•••"; textSize = 17f; setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        iconView.background = circleBackground
        iconView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        button.addView(iconView, LinearLayout.LayoutParams(dp(50), dp(50)))
        button.addView(TextView(requireContext()).apply {
            setText(labelRes); setTextColor(Color.WHITE); textSize = if (isPreviewMode) 10f else 12f; gravity = Gravity.CENTER; setPadding(0, dp(6), 0, 0)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Converts dp to pixels, truncating the result; at a density of 2.75, dp(24) is 66 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
