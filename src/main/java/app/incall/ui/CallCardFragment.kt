/*
 * Renders the in-call card, which shows the caller's name and number, the photo, a SIM badge, the
 * call-state label, the elapsed time, a secondary-call strip and an embedded call-buttons child
 * fragment. The info area comes from one of several layouts, and settings pick which one. A
 * CallCardPresenter is created through createPresenter and bound to the first call in
 * onActivityCreated; it then drives the card by calling the CallCardView methods here, chiefly
 * setCallInfo, updateCallState and updateElapsedTime. View fields stay null until onViewCreated
 * fills them, and any id that the chosen layout lacks leaves its field null. Call-status lookups
 * go through an activity-scoped CallConfigViewModel, and its LiveData is observed for the view's
 * lifetime.
 */
package app.incall.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.vanniktech.emoji.EmojiTextView
import app.backup2.AvatarCropTransformation
import analytics.CrashReporter
import app.dialer.viewmodel.CallViewModel
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import utils.applyTint
import utils.ensureBackgroundThread
import utils.hide
import utils.logError
import utils.setVisible
import utils.show
import app.handlers.CallActionClickListener
import app.incall.CallActionsFragment
import app.incall.CallButtonsFragment
import app.incall.CallControlsFragment
import app.incall.CompactCallButtonsFragment
import app.incall.InCallControlsFragment
import app.incallui.callbacks.CallLogger
import app.incallui.callbacks.CallView
import app.incallui.callbacks.DigitsFormatter
import app.incallui.callbacks.CallPresenter
import app.telecom.SimAccountsHelper
import app.ui.callbacks.ContactLookupTask
import app.ui.callbacks.ContactsHelper
import app.util.CallPreferences
import app.util.Hasher
import utils.applyTypeface
import app.viewmodel.CallConfigViewModel
import java.util.Calendar
import org.json.JSONArray

class CallCardFragment : BaseCallFragment(), CallCardPresenter.CallCardView {

    /**
     * Holds the newest label that was applied without auto-dismiss. The unlock runnable posted in
     * updateCallStateWidgets shows it once a three-second hold ends.
     */
    private var pendingStateLabel: CharSequence? = null
    /**
     * True while an auto-dismissing label owns the state view. During that time, non-dismissing
     * labels are only stored in pendingStateLabel and are not displayed.
     */
    private var stateLabelLocked = false
    /**
     * Main-looper handler created in onCreate. sendAccessibilityUpdate and the label unlock both
     * post to it, so they require onCreate to have run.
     */
    private var handler: Handler? = null
    var moreOptionView: ImageView? = null
    var callFragmentHelper: MaterialPopupMenu? = null
    /**
     * Read once on first access from the "SHOW_MORE_IN_LAYOUT" preference (default true) and then
     * cached. LazyThreadSafetyMode.NONE assumes access only from the main thread.
     */
    private val showMoreOption: Boolean by lazy(LazyThreadSafetyMode.NONE) { settings.inner.getBoolean("SHOW_MORE_IN_LAYOUT", true) }
    private val dialerViewModel: CallViewModel by activityViewModels()
    /**
     * Resolved against the activity's ViewModelStore, so any other fragment of the same activity
     * shares this CallConfigViewModel instance. Reading value before the fragment is attached
     * throws from requireActivity.
     */
    private val callViewModel = ViewModelLazy(CallConfigViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },)

    /**
     * Loaded in onViewCreated and shared by the state label and the state icon; it stays null
     * until then.
     */
    private var pulseAnimation: Animation?=null

    /**
     * onActivityCreated and the secondary-strip click cast presenter back to CallCardPresenter, so
     * returning another CallPresenter type would fail those casts.
     */
    override fun createPresenter(): CallPresenter {
        return CallCardPresenter()
    }

    override val callView: CallView get() = this

    /**
     * Returns the hosting activity rather than the fragment's own context, so it is null while the
     * fragment is detached.
     */
    override fun getContext(): Context? {
        return activity
    }

    /**
     * Fills the primary-call area. The number argument goes to nameView and the name argument goes
     * to phoneNumberView. After that, the method runs an async contact lookup, then sets the
     * label, the SIP tag, the photo and the SIM badge, and finally requests the call status.
     */
    override fun setCallInfo(name: String?, number: String?, isMasked: Boolean, label: String? ,
                             image: Drawable?, isSipCall: Boolean, showPhoto: Boolean, isWorkCall: Boolean, account: PhoneAccount?
    ) {
        try {
            when {
                // For a masked call, the number is passed through DigitsFormatter.toSpannable and
                // forced left-to-right. Otherwise it is shown as given and inherits the text
                // direction.
                !TextUtils.isEmpty(number) -> {
                    nameView?.text =
                        if (isMasked) DigitsFormatter.toSpannable(number) else number
                    nameView?.textDirection =
                        if (isMasked) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_INHERIT
                }

                else -> {
                    // An empty or null number clears nameView. Any exception in this block is
                    // printed, and the rest of the method still runs.
                    nameView?.text = null
                }

            }
        } catch (e:Exception){
            e.printStackTrace()
        }
            when {
                // A null or empty name shows the localized unknown string in phoneNumberView.
                TextUtils.isEmpty(name) -> {
                    phoneNumberView?.text = resources.getString(R.string.unknown)
                }
                else -> {
                    phoneNumberView?.text = DigitsFormatter.toSpannable(name!!)
                    phoneNumberView?.visibility = View.VISIBLE
                    phoneNumberView?.textDirection = View.TEXT_DIRECTION_LTR
                }
            }

        // contactSearchEnabled is always true, so a lookup starts whenever the name is non-empty.
        // The callback moves to the UI thread, applies TextUpdater and redraws the stored
        // contactPhoto so the placeholder picks up the new name. If the activity is gone by then,
        // the result is dropped.
        if(!name.isNullOrEmpty() && (contactSearchEnabled || contactLookupEnabled)){
            ensureBackgroundThread(ContactLookupTask({ contact -> activity?.runOnUiThread { TextUpdater(contact, this).run(); updateContactPhoto(contactPhoto) } }, contactsHelper, name))
        }
        // The label row is shown only for a non-empty label. Otherwise it is set to GONE, so it
        // takes no space.
        if(!TextUtils.isEmpty(label)){
            labelView?.text = label
            labelView?.visibility = View.VISIBLE
        }
        else labelView?.visibility = View.GONE

        // requireView throws if this runs before the view exists or after it is destroyed.
        if(isSipCall)
            (requireView().context.getString(R.string.incall_call_type_label_sip)).apply {
                callTypeLabel?.visibility= View.VISIBLE
                callTypeLabel?.text= this
            } else callTypeLabel?.visibility = View.GONE

        // The photo is redrawn first and then shown or hidden. setIconVisibility changes nothing
        // on a view that has no drawable.
        updateContactPhoto(image)
        setIconVisibility(photoLargeView, showPhoto)
        setIconVisibility(workProfileIcon, isWorkCall)
        // The SIM row needs both a PhoneAccount and the SIM-info setting; if either is missing,
        // the whole row is hidden.
        val showSim = settings.isSimInfoEnabled()
        simInfoLayout?.setVisible(account!=null && showSim)
        if(account!=null && showSim){
            simLabel?.text= account.label
            try{
                // Builds a map from each SIM account's handle id to its simId and color, so the
                // call's account can be matched by id.
                val simLabelMap = HashMap<String?,Int?>()
                val simColorMap = HashMap<String?,Any?>()
                activity?.let {
                    for (simAccount in SimAccountsHelper.getSimAccounts(it)) {
                        simLabelMap[simAccount.handle.id] = simAccount.simId
                        simColorMap[simAccount.handle.id] = simAccount.color
                    }
                }
                val handle: PhoneAccountHandle? = account.accountHandle
                // An account whose id is missing from the map yields -1. Example: simId 2 picks
                // dual_sim_2_line, while -1 or 3 picks the generic sim_card_2_fill icon.
                val simNumber = simLabelMap[handle?.id] ?: -1
                val simImageResource = when(simNumber){
                    1 ->R.drawable.dual_sim_1_line
                    2->R.drawable.dual_sim_2_line
                    else ->R.drawable.sim_card_2_fill
                }
                // The tint is applied to the ImageView before Glide loads the drawable resource
                // into it.
                applyTint(simImage, requireContext().getColor(R.color.incall_call_banner_subtext_color))
                simImage?.let { Glide.with(this).load(simImageResource).into(it) }
            } catch (e:Exception){
                // A failure while resolving accounts or loading the icon hides only the SIM image;
                // the label set above stays.
                e.printStackTrace()
                simImage?.hide()
            }
        }

        // Runs last, with the same name and number that were just shown.
        setupCallStatus(name, number, isMasked)
    }

    /**
     * Asks the view model for the caller's call status. It skips the request when settings disable
     * it, when the chosen value is empty or cannot be hashed, or when the current hour falls in a
     * configured peak window.
     */
    private fun setupCallStatus(name: String?, number: String?, isMasked: Boolean) {
        joltRemoteConfig
        val statusAllowed = JoltHelpers.JoltConfigValues.getBoolean("call_status_default")

        // Blocked when the remote default "call_status_default" and the user setting are both off,
        // or when the "SHOW_CS" preference (default true) is false. Either the remote default or
        // the user setting being on is enough to pass the first test.
        val blocked = (!statusAllowed && !settings.isCallStatusEnabled()) ||
                !settings.inner.getBoolean("SHOW_CS", true)

        // A blocked status pushes null, which clears any status already shown.
        if (blocked) {
            callViewModel.value.setCallStatus(null)
            return
        }

        // Masked calls hash the number argument; all other calls hash the name argument.
        val numberToUse = if (isMasked) number else name
        // An empty value only logs and returns, leaving the view model's current status unchanged.
        if (numberToUse.isNullOrEmpty()) {
            logError("setupCallStatus number is invalid: $numberToUse")
            return
        }

        // The lookup key is the hash, not the raw value. An empty or null hash clears the status
        // instead.
        val phoneHash = Hasher.hash(numberToUse)
        if (phoneHash.isNullOrEmpty()) {
            callViewModel.value.setCallStatus(null)
            return
        }

        callStatusHelper
        val peakCheckEnabled = JoltHelpers.JoltConfigValues.getBoolean("cs_peak_check")

        // When "cs_peak_check" is on, "cs_peak_time" is parsed as a JSON array of objects with
        // integer start and end hours.
        if (peakCheckEnabled) {
            val peakTimePref = JoltHelpers.JoltConfigValues.getString("cs_peak_time")

            val peakTimes = try {
                val arr = JSONArray(peakTimePref)
                (0 until arr.length()).map {
                    val obj = arr.getJSONObject(it)
                    obj.getInt("start") to obj.getInt("end")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }

            val cal = Calendar.getInstance()
            // Uses the device's local 0–23 hour. Each pair is half-open: with start 9 and end 17,
            // hour 16 is in peak and skips the lookup, but hour 17 is not. A pair whose start is
            // not below its end matches no hour.
            val hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
            // No status lookup during the configured peak hours
            val isInPeak = peakTimes.any { (start, end) -> hourOfDay >= start && hourOfDay < end }
            if (isInPeak) return
        }

        // The view model runs the lookup and publishes the result through callStatusLiveData,
        // which onViewCreated observes.
        callViewModel.value.loadCallStatus(phoneHash)
    }

    /**
     * Shows or clears the state text. For the layouts matched by isMinimalOrHuaweiLayout, the text
     * goes into elapsedTimeView, so the state label and the call timer share one view there and
     * whichever writes last wins.
     */
    private fun changeCallStateLabel(label: CharSequence?) {
        CallLogger.logDebug(this, "changeCallStateLabel : label = $label")
            if(!TextUtils.isEmpty(label)) {
                // If elapsedTimeView is null, the method ends here without touching
                // callStateLabel.
                if (isMinimalOrHuaweiLayout()) {
                    elapsedTimeView?.visibility = View.VISIBLE
                    if(elapsedTimeView!=null) {
                        elapsedTimeView?.text = label
                        return
                    }
                } else {

                    // Alpha is restored to 1 because the clearing branch leaves the label fully
                    // transparent.
                    callStateLabel?.text = label
                    callStateLabel?.alpha = 1.0f
                    if (callStateLabel != null) {
                        callStateLabel!!.visibility = View.VISIBLE
                        return
                    }
                }
            }
            else {
                // Clearing uses INVISIBLE rather than GONE, so the surrounding layout keeps its
                // size.
                if (isMinimalOrHuaweiLayout()) {
                    elapsedTimeView?.visibility = View.INVISIBLE
                    if(elapsedTimeView!=null) {
                        elapsedTimeView?.text = null
                        return
                    }
                } else {
                    // Cancel any pending or current label animations
                    callStateLabel?.animation?.cancel()

                    // Clear text
                    callStateLabel?.text = null

                    // Make transparent and invisible
                    callStateLabel?.alpha = 0f
                    callStateLabel?.visibility = View.INVISIBLE
                }

            }
    }

    /**
     * layoutKey is set in onViewCreated. Before that it is empty and this returns false.
     */
    private fun isMinimalOrHuaweiLayout(): Boolean {
        return layoutKey == "LAYOUT_MINIMAL" || layoutKey=="LAYOUT_HUAWEI"
    }

    /**
     * With provider true, shows the call timer as text plus a spoken content description. With
     * provider false, blanks the timer and fades it out.
     */
    override fun updateElapsedTime(callDuration: Long, provider: Boolean) {
        if (provider) {
            // fadeIn runs whenever the timer is not already visible, including when the view is
            // null.
            val elapsedTimeIsAlreadyVisible = elapsedTimeView!=null && elapsedTimeView!!.visibility == View.VISIBLE
                // Just animate in the view since it is not already visible.
                if(!elapsedTimeIsAlreadyVisible ||elapsedTimeView==null) {
                AnimUtils.fadeIn(elapsedTimeView)
                }

            // callDuration is in milliseconds. Example: 3725000 ms becomes 3725 s, formatted as
            // "1:02:05".
            val elapsedTimeString = DateUtils.formatElapsedTime(callDuration / 1000)
            // A zero duration hides the bullet separator and leaves the timer blank instead of
            // showing "00:00".
            val empty = elapsedTimeString == "00:00"
            bulletView?.setVisible(!empty)
            when {
                empty -> {
                    elapsedTimeView?.text = ""
                }
                else -> {
                    elapsedTimeView?.text = elapsedTimeString
                }
            }

            val c: Context = requireView().context
            // Splits the seconds for the description. Example: 3725 s gives 1 hour, leaving 125 s,
            // which then gives 2 minutes and 5 seconds, so three plural phrases are joined by
            // spaces. For 60 s, minutes is 1 and seconds is 0, so only the minute phrase appears.
            val totalSecondsCallDuration: Int = (callDuration / 1000).toInt()
            var hours = 0
            var minutes = 0
            var seconds = totalSecondsCallDuration

            if (totalSecondsCallDuration >= 3600) {
                hours = totalSecondsCallDuration / 3600
                seconds = totalSecondsCallDuration - (hours * 3600)
            }
            if (seconds >= 60) {
                minutes = seconds / 60
                seconds -= minutes * 60
            }
            val resources = c.resources
            var contentDescriptionString: String? = null
            // A missing plurals resource leaves the description null instead of crashing.
            try{
            val callDurationSB = StringBuilder()
            if (hours > 0) {
                callDurationSB.append(resources.getQuantityString(
                    R.plurals.duration_hours, hours, hours))
            }
            if (minutes > 0) {
                if (hours > 0) {
                    callDurationSB.append(' ')
                }
                callDurationSB.append(resources.getQuantityString(
                    R.plurals.duration_minutes, minutes, minutes))
            }
            if (seconds > 0) {
                if (hours > 0 || minutes > 0) {
                    callDurationSB.append(' ')
                }
                callDurationSB.append(resources.getQuantityString(
                    R.plurals.duration_seconds, seconds, seconds))
            }
            contentDescriptionString = callDurationSB.toString()
            }catch (_: Resources.NotFoundException){}

            // An empty description, as for a zero duration, is stored as null.
            elapsedTimeView?.contentDescription =
                if (!TextUtils.isEmpty(contentDescriptionString))
                    contentDescriptionString else null
        } else {
                bulletView?.hide()

                elapsedTimeView?.text = ""
            // Any running fade is cancelled first. The new fade then runs from full opacity to
            // zero on a hardware layer, and FadeOutListener gets the view when it ends.
            elapsedTimeView?.apply {
                alpha = 1.0f
                val animator = animate()
                animator.cancel()
                animator
                    .alpha(0.0f)
                    .withLayer()
                    .setListener(FadeOutListener(this))
                animator.start()
            }
        }
    }

    /**
     * Announces the card to accessibility services half a second later on the main handler,
     * filling the event through dispatchPopulateAccessibilityEvent.
     */
    override fun sendAccessibilityUpdate() {
        handler!!.postDelayed(Runnable {
                if (view == null || view!!.getParent() == null) {
                    // Bail if the views have become dettached from the window
                    return@Runnable
                }

                val accessibilityManager = activity!!.getSystemService(
                    Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (!accessibilityManager.isEnabled) {
                    // bail if accessibility is not on.
                    return@Runnable
                }

                val event = AccessibilityEvent.obtain(
                    AccessibilityEvent.TYPE_ANNOUNCEMENT)
                dispatchPopulateAccessibilityEvent(event)
                // The event is sent through the parent, with this fragment's root view as its
                // source.
                view!!.getParent()
                    .requestSendAccessibilityEvent(view!!, event)
            },
            DateUtils.SECOND_IN_MILLIS / 2,
        )
    }

    /**
     * For announcements, the state label is read first when it is shown and non-empty, followed by
     * the name, call type and phone number. Otherwise the call-is-active template filled with
     * nameView's text is added. Every other event type collects six views in a fixed order.
     */
    fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
            if (callStateLabel?.isShown == true && !TextUtils.isEmpty(callStateLabel?.text)) {
                dispatchPopulateAccessibilityEvent(callStateLabel, event)
                dispatchPopulateAccessibilityEvent(nameView, event)
                dispatchPopulateAccessibilityEvent(callTypeLabel, event)
                dispatchPopulateAccessibilityEvent(phoneNumberView, event)
                return
            }
            // expandTemplate fills the template's placeholder with the name text, or with an empty
            // string when nameView is null.
            event.text.add(TextUtils.expandTemplate(
                resources.getText(R.string.accessibility_call_is_active), nameView?.text ?: ""))
            return
        }
        dispatchPopulateAccessibilityEvent(callStateLabel, event)
        dispatchPopulateAccessibilityEvent(nameView, event)
        dispatchPopulateAccessibilityEvent(phoneNumberView, event)
        dispatchPopulateAccessibilityEvent(callTypeLabel, event)
        dispatchPopulateAccessibilityEvent(secondaryCallName, event)
        dispatchPopulateAccessibilityEvent(secondaryProviderLabel, event)
    }

    /**
     * Binds the presenter to the first call from CallManager.shared, registers it as a call
     * listener and starts the contact lookup. It then forces an initial state pass so the card is
     * drawn even without a call change.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val callManager = CallManager.shared
        val primaryCall = callManager.getFirstCall()
        // Both casts assume createPresenter's CallCardPresenter and an attached activity.
        val cardPresenter = presenter!! as CallCardPresenter
        cardPresenter.context = activity!!
        if (primaryCall != null) {
            cardPresenter.primaryCall = primaryCall

            // If a note was already sent for this call, the toast is shown again through the
            // presenter's ui.
            if (CallCardPresenter.isNoteSent(primaryCall)) {
                (cardPresenter.ui as CallCardPresenter.CallCardView?)?.showNoteSent()
            }
            callManager.addListener(cardPresenter)
            // A single call looks up its contact, using the ringing state as the incoming flag. A
            // conference has no single contact, so its primary info is cleared and redrawn.
            if (!primaryCall.isConference) {
                val isIncoming = primaryCall.callState.isRinging
                val contactCache = ContactCache.getInstance(cardPresenter.context)
                CallCardPresenter.Callback(cardPresenter, true).findInfo(contactCache, primaryCall, isIncoming)
            } else {
                // Clear the primary call information
                cardPresenter.primaryContactInfo = null
                cardPresenter.updatePrimaryDisplayInfo()
            }
        }
        // Runs even when there is no first call, passing null as the previous state and
        // InCallPresenter's current ui state.
        cardPresenter.onStateChange(null, InCallPresenter.getInstance().uiState, callManager)
    }
    /**
     * Loaded from resources in onCreate; it is zero until then.
     */
    var videoAnimationDuration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so postDelayed callers find a handler from onCreate
        // onward.
        handler = Handler(Looper.getMainLooper())

        resources.getInteger(R.integer.shrink_animation_duration)
        videoAnimationDuration = resources.getInteger(R.integer.video_animation_duration)
        resources.getDimensionPixelOffset(R.dimen.floating_action_button_vertical_offset)
        resources.getDimensionPixelOffset(R.dimen.end_call_floating_action_button_diameter)
        resources.getDimensionPixelOffset(R.dimen.end_call_floating_action_button_small_diameter)

        // Restores the dialpad flag that onSaveInstanceState saved under the same key.
        // setupCallButtonsFragment later hides the dialpad when the flag is set.
        if (savedInstanceState != null) {
            mDialpadShowing = savedInstanceState.getBoolean(
                "is_dialpad_showing", false)
        }
    }
    /**
     * These lateinit dependencies are assigned outside this class. Any use before assignment
     * throws UninitializedPropertyAccessException, and settings is already needed in
     * onViewCreated.
     */
    lateinit var callStatusHelper: CallStatusHelper
    lateinit var joltRemoteConfig: JoltHelpers
    lateinit var settings: JoltPreference
    lateinit var contactsHelper: ContactsHelper

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        Trace.beginSection("CallCardFragment onCreate")

        resources.getDimensionPixelSize(R.dimen.call_card_anim_translate_y_offset)
        // attachToRoot is false because the FragmentManager attaches the returned view to its
        // container.
        val v = inflater.inflate(R.layout.call_card_fragment_new, parent, false)
        Trace.endSection()
        return v
    }

    /**
     * At most one pre-draw listener is kept here, together with the view whose observer holds it,
     * so setSecondaryInfoVisible can replace it and onDestroyView can remove it.
     */
    var preDrawListener: SecondaryInfoPreDrawListener? = null

    var preDrawView: View? = null

    /**
     * Unhooks a pending pre-draw listener before the view goes away. Removal is tried only on a
     * live observer, but the references are cleared either way.
     */
    override fun onDestroyView() {

        val listener = preDrawListener
        if (listener != null) {
            val vto: ViewTreeObserver? = preDrawView?.getViewTreeObserver()
            if (vto != null && vto.isAlive()) {
                vto.removeOnPreDrawListener(listener)
            }
            preDrawListener = null
            preDrawView = null
        }

        super.onDestroyView()
    }

    /**
     * Registers a GlobalLayoutCallback on the parent of the primary info container on each resume.
     * The container must already be set by onViewCreated, or the !! throws.
     */
    override fun onResume() {
        super.onResume()
        val vto: ViewTreeObserver = primaryCallInfoContainer!!.parent.let {
            it as ViewGroup
        }.viewTreeObserver
        primaryCallInfoContainer!!.parent.let { it as ViewGroup }.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(vto, primaryCallInfoContainer!!.parent.let { it as ViewGroup }, this))

    }

    /**
     * Saved under the key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_dialpad_showing", mDialpadShowing)
        super.onSaveInstanceState(outState)
    }

    var secondaryCallInfo: View? = null
    var primaryCallInfoContainer: View? = null
    var callButtonContainer: View? = null
    private var photoSmallView: ImageView? = null
    var callSubjectView: TextView? = null
    var simInfoLayout: LinearLayout? = null
    private var simImage: ImageView? = null
    private var simLabel: TextView? = null
    /**
     * Restored in onCreate, written in onSaveInstanceState and read by setupCallButtonsFragment.
     * It is separate from dialpadVisible.
     */
    var mDialpadShowing = false
    /**
     * Layout key from settings, set in onViewCreated. It decides the stub layout, the name
     * typeface and where changeCallStateLabel writes.
     */
    private var layoutKey: String = ""
    val contactSearchEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) { true } // no setting turns the contact-name lookup off
    /**
     * Reads the "SHOW_WORK_INFO" preference (default true) once on first access. setCallInfo ORs
     * it with contactSearchEnabled.
     */
    val contactLookupEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) { settings.inner.getBoolean("SHOW_WORK_INFO", true) }

    /**
     * Inflates the layout chosen in settings into the ViewStub, then collects views from both the
     * fragment root and the inflated callInfoView. An id missing from the chosen layout leaves its
     * field null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView?>(R.id.contactContextTitle)
            ?.applyTypeface("sans-serif-medium", 0)
        val layoutStub = view.findViewById<View>(R.id.layout_stub) as ViewStub
        val currentLayout = settings.getCallLayout()
        layoutKey = currentLayout
        // Keys are matched exactly; an unknown key inflates primary_call_info, the same as the
        // default key.
        when (currentLayout) {
            "LAYOUT_DEFAULT" -> layoutStub.setLayoutResource(R.layout.primary_call_info)
            "LAYOUT_MINIMAL" -> layoutStub.setLayoutResource(R.layout.minimal_layout_ci)
            "LAYOUT_IPHONE" -> layoutStub.setLayoutResource(R.layout.apple_layout)
            "LAYOUT_BLUE_BERRY" -> layoutStub.setLayoutResource(R.layout.blueberry_layout_ci)
            "LAYOUT_COMPACT" -> layoutStub.setLayoutResource(R.layout.compact_layout_ci)
            "LAYOUT_HORIZON" -> layoutStub.setLayoutResource(R.layout.horizon_layout_ci)
            "LAYOUT_HUAWEI" -> layoutStub.setLayoutResource(R.layout.huawei_call_info)
            "LAYOUT_MATERIAL_3" -> layoutStub.setLayoutResource(R.layout.material_3_layout)
            else -> layoutStub.setLayoutResource(R.layout.primary_call_info)
        }
        // A ViewStub can be inflated only once, so this must not run twice on the same view.
        callInfoView = layoutStub.inflate()
            pulseAnimation = AnimationUtils.loadAnimation(view.context, R.anim.call_status_pulse)

        secondaryCallInfo = view.findViewById(R.id.secondary_call_info)
        secondaryProviderInfo = view.findViewById(R.id.secondary_call_provider_info)
        photoLargeView = view.findViewById(R.id.photoLarge)
        val fullLayout = view.findViewById<RelativeLayout>(R.id.fullLayout)
        // The click listener is attached only when the activity is present and the more-option
        // setting is on. updateCallStateWidgets later decides whether the icon is shown.
        moreOptionView = view.findViewById<ImageView>(R.id.moreOption).apply {
            if (activity != null && showMoreOption) {
                this?.setOnClickListener(CallActionClickListener(this@CallCardFragment, 2))
            }
        }
        callStatusCard = view.findViewById(R.id.callStatusCard)
        emojiView = view.findViewById(R.id.emoji)
        statusView = view.findViewById(R.id.status)
        contactContextView = view.findViewById(R.id.contact_context)
        contactContextList = view.findViewById(R.id.contactContextInfo)
        // An empty LinearLayout is added as the list's header view.
        val contactContextHeader = LinearLayout(requireContext())
        contactContextList?.addHeaderView(contactContextHeader)
        primaryCallInfoContainer = view.findViewById(R.id.primary_call_info_container)

        // The transaction targets R.id.callButtonFragment by id, so looking up the container
        // afterwards does not affect it.
        setupCallButtonsFragment()
        callButtonContainer = view.findViewById<View?>(R.id.callButtonFragment);

        val adViewContainer = callInfoView?.findViewById<LinearLayout>(R.id.adViewContainer)

        callSubjectView = callInfoView?.findViewById(R.id.callSubject)
        val callStateButton = callInfoView?.findViewById<View>(R.id.callStateButton)
        callStateIcon = callInfoView?.findViewById(R.id.callStateIcon)
        videoCallIcon = callInfoView?.findViewById(R.id.videoCallIcon)
        workProfileIcon = callInfoView?.findViewById(R.id.workProfileIcon)
        callStateLabel = callInfoView?.findViewById(R.id.callStateLabel)
        hdAudioIcon = callInfoView?.findViewById(R.id.hdAudioIcon)
        forwardIcon = callInfoView?.findViewById(R.id.forwardIcon)
        labelAndNumberView = callInfoView?.findViewById(R.id.labelAndNumber)
        callTypeLabel = callInfoView?.findViewById(R.id.callTypeLabel)
        elapsedTimeView = callInfoView?.findViewById(R.id.elapsedTime)
        bulletView = callInfoView?.findViewById(R.id.bulletTv)
        photoSmallView = callInfoView?.findViewById(R.id.photoSmall)
        phoneNumberView =callInfoView?.findViewById(R.id.phoneNumber)
        nameView = callInfoView?.findViewById(R.id.name)
        // Only the default layout and one other key get the light typeface on the name.
        if (layoutKey == "LAYOUT_DEFAULT" || layoutKey == "LAYOUT_HUAWEI") {
            nameView?.applyTypeface("sans-serif-light", 0)
        }
        workInfoView = callInfoView?.findViewById(R.id.work_info)

        nameView?.apply {
            isSelected = true
        }

        labelView = callInfoView?.findViewById(R.id.label)

        simInfoLayout = callInfoView?.findViewById(R.id.simInfo)
        simImage = callInfoView?.findViewById(R.id.simImage)
        simLabel = callInfoView?.findViewById(R.id.simLabel)

        // A tap on the secondary-call strip goes to the presenter, and a long press on the state
        // button goes to ConferenceLongClickListener.
        secondaryCallInfo?.setOnClickListener { (presenter!! as CallCardPresenter).secondaryInfoClicked() }
        callStateButton?.setOnLongClickListener(ConferenceLongClickListener(this))

        nameView?.setElegantTextHeight(false)
        callStateLabel?.setElegantTextHeight(false)

        GsonBuilder().create()
        // Tied to viewLifecycleOwner, so status updates stop when the view is destroyed and start
        // again with a new view.
        callViewModel.value.callStatusLiveData.observe(viewLifecycleOwner, FunctionObserver(CallStatusCallback(this)))
    }

    private var labelView: TextView? = null

    private var callInfoView: View? = null

    /**
     * Draws a photo supplied later and asks for the large photo view to be shown, subject to
     * setIconVisibility's drawable check.
     */
    override fun setCallImage(image: Drawable) {
        updateContactPhoto(image)
        setIconVisibility(photoLargeView, true)
    }

    override fun showNoteSent() {
        Toast.makeText(getActivity(), R.string.note_sent, Toast.LENGTH_LONG).show()
    }

    /**
     * Chooses the state text from the numeric callState and cause, then passes it on. Inside this
     * method, callStateLabel is the String parameter, which shadows the TextView field of the same
     * name.
     */
    override fun updateCallState(callState: Int, cause: Int, disconnectCause: DisconnectCause, callStateLabel: String?, callStateIcon: Drawable?, gatewayNumber:String?,
                                 isGladtv: Boolean, hwEnchancement: Boolean, isWorkCall: Boolean) {

        val gatewayMissing = TextUtils.isEmpty(gatewayNumber)
        val c: Context = requireView().context
        val hasLabel = callStateLabel != null
        // labelWithoutGateway is true when a label was given but no gateway number was.
        val labelWithoutGateway = hasLabel && gatewayMissing
        var actualLabel: CharSequence? = null
        var autoDismissLabel = false
            when (callState) {
                // States 2 and 13 leave the label null, which clears the state text downstream.
                2, 13 -> {
                }
                3 -> {
                    // In state 3, a given label is used as is when a label is present and it came
                    // without a gateway, or isGladtv or hwEnchancement is set. Otherwise the cause
                    // picks the text: 5 and 2 give auto-dismissing texts, 1 and 3 a lasting one,
                    // and any other cause leaves null.
                    if ((!labelWithoutGateway && !isGladtv && !hwEnchancement) || !hasLabel) {
                        when (cause) {
                            5 -> {
                                autoDismissLabel = true
                                actualLabel = c.getString(R.string.card_title_video_call_rejected)
                            }

                            2 -> {
                                autoDismissLabel = true
                                actualLabel = c.getString(R.string.card_title_video_call_error)
                            }

                            1, 3 -> {
                                actualLabel = c.getString(R.string.card_title_video_call_requesting)
                            }
                        }
                    } else
                        actualLabel = callStateLabel
                }
                // States 4 and 5 share one choice, and only 4 logs a timestamp. In order of
                // priority: with isGladtv and a label, the label itself; otherwise a label without
                // a gateway goes into incoming_via_template; otherwise the incoming or
                // work-incoming title is used.
                4, 5 -> {
                    if (callState == 4)
                        CallLogger.logPair("Call Incomming state: ...", "" + System.currentTimeMillis())
                    actualLabel = when {
                        isGladtv && hasLabel -> callStateLabel
                        labelWithoutGateway -> c.getString(R.string.incoming_via_template, callStateLabel)
                        else -> c.getString(if (isWorkCall) R.string.card_title_incoming_work_call
                            else R.string.card_title_incoming_call)
                    }
                }
                6 -> {
                    // Example: with label "SIM 1" and isGladtv false, calling_via_template is
                    // filled with "SIM 1". With no label or with isGladtv set, the plain dialing
                    // title is used.
                    actualLabel = if (hasLabel && !isGladtv)
                        c.getString(R.string.calling_via_template, callStateLabel)
                    else c.getString(R.string.card_title_dialing)
                }
                7 -> actualLabel = c.getString(R.string.card_title_redialing)
                8 -> actualLabel = c.getString(R.string.card_title_on_hold)
                9 -> actualLabel = c.getString(R.string.card_title_hanging_up)
                10 -> {
                    // The disconnect cause's own label wins; an empty or null one falls back to
                    // the call-ended title.
                    actualLabel = disconnectCause.label
                    if (TextUtils.isEmpty(actualLabel)) {
                        actualLabel = c.getString(R.string.card_title_call_ended)
                    }
                }
                // Any state not listed is logged, and the label stays null.
                11 -> actualLabel = c.getString(R.string.card_title_conf_call)
                else -> CallLogger.logWarning(this, "updateCallStateWidgets: unexpected call: $callState")
            }
            // updateCallStateWidgets uses the raw label string only in its debug log.
            updateCallStateWidgets(callState, cause, disconnectCause, callStateLabel, callStateIcon, gatewayNumber, actualLabel, autoDismissLabel)
        }

    var callStatusCard: CardView? = null
    private var callStateLabel: TextView? = null
    override fun updateCallSubject() {
        val hasSubject: Boolean = !TextUtils.isEmpty(null)
        callSubjectView?.visibility = if (hasSubject) View.VISIBLE else View.GONE
        callSubjectView?.setText(null)
    }

    private var videoCallIcon: ImageView? = null
    private var hdAudioIcon: ImageView? = null

    private var callStateIcon: ImageView? = null

    /**
     * Uses GONE rather than INVISIBLE, as setForwardVisible does too, so hidden icons take no
     * space.
     */
    override fun setHdAudioVisible(visible: Boolean) {
        hdAudioIcon?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun setForwardVisible(visible: Boolean) {
        forwardIcon?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private var forwardIcon: ImageView? = null
    /**
     * Applies the chosen text to the widgets. It returns early when nothing changed; otherwise it
     * routes the text through the auto-dismiss lock, sets the pulse and the state icon, then
     * refreshes the video icon, the call buttons and the more-option icon.
     */
    private fun updateCallStateWidgets(
        callState: Int, cause: Int, disconnectCause: DisconnectCause, disconnectMessage: String?, icon: Drawable?,
        gateway: String?, actualLabel: CharSequence?, autoDismissLabel: Boolean
    ) {
        CallLogger.logDebug(this, "setCallState $actualLabel")
        CallLogger.logDebug(this, "AutoDismiss $autoDismissLabel")
        CallLogger.logDebug(this, "DisconnectCause $disconnectCause")
        CallLogger.logDebug(this, "gateway $disconnectMessage$gateway")
        // photoLargeView must already be set by onViewCreated; every state update makes it
        // visible.
        photoLargeView!!.visibility = View.VISIBLE
        // While the call subject is visible, every update counts as changed, and the state label
        // and icon are cleared.
        val provider = callSubjectView != null && callSubjectView!!.visibility == View.VISIBLE
        // TextUtils.equals treats two nulls as equal, so a repeated null label with no subject
        // changes nothing.
        val labelChanged = !TextUtils.equals(actualLabel, callStateLabel?.text)
        val changed: Boolean = labelChanged || provider
        if (!changed) {
            // Even when nothing changed, states 3 and 11 stop any pulse still running.
            if (callState == 3 || callState == 11) {
                callStateLabel?.clearAnimation()
                callStateIcon?.clearAnimation()
            }
            return
        }

        var stateIcon: Drawable? = icon
            when {
                provider -> {
                    changeCallStateLabel(null)
                    stateIcon = null
                }

                else -> {
                    CallLogger.logDebug(this, "setCallStateLabel : label = $actualLabel")
                    // Example: state 3 with cause 5 shows the rejected text and locks for 3000 ms.
                    // A state 8 update arriving meanwhile only sets pendingStateLabel, and the
                    // on-hold text appears when the lock ends. If nothing arrives,
                    // pendingStateLabel still holds the earlier label, so that text returns.
                    if (autoDismissLabel) {
                        stateLabelLocked = true
                        handler!!.postDelayed({
                            stateLabelLocked = false
                                changeCallStateLabel(pendingStateLabel)
                        }, 3000)
                        changeCallStateLabel(actualLabel)
                    } else {
                        pendingStateLabel = actualLabel
                        if (!stateLabelLocked)
                                changeCallStateLabel(actualLabel)
                    }
                }
            }

        // The pulse runs for any non-empty label except in states 3 and 11; an empty label always
        // stops it.
        if (!TextUtils.isEmpty(actualLabel)) {
            if ((callState != 3) &&
                (callState != 11)){
                callStateLabel
                    ?.startAnimation(pulseAnimation)
            } else callStateLabel?.clearAnimation()

        }else{
            callStateLabel?.clearAnimation()
        }
        // The icon follows the same pulse rule, and an AnimationDrawable is also started so its
        // frames play. A null icon, as when the subject is visible, fades to zero alpha and
        // becomes GONE.
        if (stateIcon != null) {
            callStateIcon?.visibility = View.VISIBLE
            callStateIcon?.alpha= 1f
            callStateIcon?.setImageDrawable(stateIcon)
            if ((callState != 3) &&
                (callState != 11) && !TextUtils.isEmpty(actualLabel))
                callStateIcon
                    ?.startAnimation(pulseAnimation)
            else callStateIcon?.clearAnimation()
            if (stateIcon is AnimationDrawable) {
                val animation = stateIcon
                animation.start()
            }
        } else {
            callStateIcon?.clearAnimation()
            callStateIcon?.alpha= 0f
            callStateIcon?.visibility = View.GONE
        }

        // The video icon shows only for state 3 with cause 1.
        videoCallIcon?.visibility =
            if (callState == 3 && cause == 1) View.VISIBLE else View.GONE
        // Runs on every state update; it adds a new buttons fragment only when none is present
        // yet.
        setupCallButtonsFragment()
        // The more-option icon is hidden when the setting is off or there is no active call item,
        // and shown otherwise.
        if(activity!=null) {
            if(!showMoreOption) moreOptionView?.hide()
            else  if(InCallPresenter.getInstance().getCallManager().getActiveCallItem() == null) moreOptionView?.hide()
            else moreOptionView?.show()
        }

    }

    /**
     * Makes sure the call-buttons child fragment exists and is visible. A fragment already tagged
     * "call_buttons" is shown again; otherwise one from createCallButtons replaces the container's
     * content.
     */
    fun setupCallButtonsFragment() {
        try {
            // If the dialpad flag is set, the activity is asked to hide the dialpad. A host that
            // is not MainCallActivity throws a cast exception, which is only printed.
            if (mDialpadShowing) (activity as MainCallActivity).setDialpadShown(false)
        } catch (e:Exception){
            e.printStackTrace()
        }
        try {
            var callButtons: Fragment? = null
            try {
                callButtons = childFragmentManager.fragments.firstOrNull{ it.tag == "call_buttons"}
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (callButtons == null) {
                // commitAllowingStateLoss lets the transaction run even after onSaveInstanceState,
                // but the change may then be missing after a state restore.
                childFragmentManager.beginTransaction().setReorderingAllowed(true).setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(
                    R.id.callButtonFragment,
                    createCallButtons(), "call_buttons"
                ).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().setReorderingAllowed(true).setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).show(callButtons)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Failures are printed and also recorded through CrashReporter.
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Matches the stored style against localized string resources, so it must equal the resource
     * text in the current locale. Any other value falls back to CompactCallButtonsFragment.
     */
    fun createCallButtons(): Fragment {
        val style = settings.getCallButtonStyle()
        if (style == getString(R.string.call_button_material)) {
            return CallActionsFragment()
        }
        if (style == getString(R.string.call_button_compact)) {
            return CompactCallButtonsFragment()
        }
        if (style == getString(R.string.call_button_classic)) {
            return CallControlsFragment()
        }
        if (style == getString(R.string.call_button_sleek)) {
            return InCallControlsFragment()
        }
        if (style == getString(R.string.call_button_huawei)) {
            return CallButtonsFragment()
        }
        return CompactCallButtonsFragment()
    }

    /**
     * A null icon is ignored.
     */
    private fun setIconVisibility(icon: ImageView?, visible: Boolean) {
        if(icon!=null) {
            // The icon's visibility changes only when it already holds a drawable.
            if(icon.drawable!=null) {
                icon.visibility = if (visible) View.VISIBLE else View.GONE
            } else if(visible) {
                AnimUtils.fadeIn(elapsedTimeView)
            }
        }
    }

    /**
     * Shows or hides the secondary-call strip. It acts only when the effective visibility differs
     * from what is on screen; it then adds a ShownLayoutListener and swaps in a new
     * SecondaryInfoPreDrawListener.
     */
    override fun setSecondaryInfoVisible(visible: Boolean) {
        // isShown also needs the view attached and every ancestor visible, so a strip hidden by a
        // parent counts as not visible.
        val wasVisible = secondaryCallInfo!!.isShown
        // The strip can become visible only while setSecondaryCallInfo has marked a secondary call
        // active.
        val isVisible = visible && secondaryCallActive
        CallLogger.logDebug(this,
            "setSecondaryInfoVisible: wasVisible = $wasVisible isVisible = $isVisible")

        if (wasVisible != isVisible) {
            secondaryCallInfo!!.visibility = if(isVisible) View.VISIBLE else View.GONE

            secondaryCallInfo!!.viewTreeObserver.addOnGlobalLayoutListener(ShownLayoutListener(this))

            // The previous pre-draw listener is removed before a new one is registered, so at most
            // one stays registered.
            val listener = preDrawListener
            if (listener != null) {
                val vto: ViewTreeObserver? = preDrawView?.viewTreeObserver
                if (vto != null && vto.isAlive()) {
                    vto.removeOnPreDrawListener(listener)
                }
                preDrawListener = null
                preDrawView = null
            }
            val rootView = view
            val secondaryInfo = secondaryCallInfo
            if (rootView != null && secondaryInfo != null) {
                val vto = rootView.viewTreeObserver
                if (vto.isAlive()) {
                    // The listener receives both the effective visibility and the requested one.
                    val predrawListener = SecondaryInfoPreDrawListener(rootView, this, secondaryInfo,
                        isVisible, visible)

                    preDrawView = rootView
                    preDrawListener = predrawListener
                    vto.addOnPreDrawListener(predrawListener)
                }
            }
        }
    }

    /**
     * Only stores the flag, which isDialpadVisible reads back.
     */
    override fun setDialpadVisible(visible: Boolean) {
        dialpadVisible = visible
    }

    private var dialpadVisible = false

    private var contactContextList: ListView? = null
    private var contactContextView: View? = null
    private var labelAndNumberView: View? = null
    private var workProfileIcon: ImageView? = null
    private var callTypeLabel: TextView? = null
    var nameView: TextView? = null
    var workInfoView: TextView? = null
    private var bulletView: TextView? = null
    private var phoneNumberView: TextView? = null
    private var secondaryProviderLabel: TextView? = null
    private var elapsedTimeView: TextView? = null

    var emojiView: EmojiTextView? = null
    var statusView: EmojiTextView? = null

    private var photoLargeView: ImageView? = null
    private var contactPhoto: Drawable? = null

    override fun isCallSubjectVisible() = callSubjectView != null && callSubjectView!!.visibility == View.VISIBLE

    /**
     * callButtonContainer is set in onViewCreated; calling this earlier throws.
     */
    override fun setCallButtonsVisible(visible: Boolean) {
        callButtonContainer!!.setVisible(visible)
    }

    override fun isDialpadVisible() = dialpadVisible
    /**
     * Set by setSecondaryCallInfo and checked in setSecondaryInfoVisible.
     */
    private var secondaryCallActive = false
    /**
     * When show is true, fills and shows the secondary-call strip. Otherwise it marks that no
     * secondary call is active and hides the strip.
     */
    override fun setSecondaryCallInfo(
            name: String?,
            show: Boolean,
            knownName: Boolean,
            isConference: Boolean,
            provider: Boolean
    ) {
        if (show) {
            // Must be set before setSecondaryInfoVisible below, which would otherwise keep the
            // strip hidden.
            secondaryCallActive = true
            val providerAndNumberBothNull = TextUtils.isEmpty(null)
            // The views are looked up on the first call only; later calls reuse them.
            if (secondaryCallName == null) {
                // Lazy-load the text views.
                secondaryCallName = requireView().findViewById(R.id.secondaryCallName)
                secondaryConferenceIcon =
                    view?.findViewById(R.id.secondaryCallConferenceCallIcon)
                secondaryVideoIcon = view?.findViewById(R.id.secondaryCallVideoCallIcon)
            }

            if (secondaryProviderLabel == null && !providerAndNumberBothNull) {
                secondaryProviderInfo!!.visibility = View.VISIBLE

                secondaryProviderLabel =
                        requireView().findViewById(R.id.secondaryCallProviderLabel)
            }
            // A true provider flag keeps the strip hidden.
            setSecondaryInfoVisible(!provider)
            secondaryConferenceIcon!!.visibility = if (isConference) View.VISIBLE else View.GONE
            secondaryVideoIcon!!.visibility = View.GONE
            // A known name is passed through DigitsFormatter.toSpannable and set left-to-right.
            // Otherwise the name is shown as given with inherited direction.
            secondaryCallName!!.text = if (knownName) DigitsFormatter.toSpannable(name) else name

            if(!providerAndNumberBothNull) secondaryProviderLabel!!.text = null
            secondaryCallName!!.textDirection =
                if (knownName) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_INHERIT
            return
        }
        secondaryCallActive = false
        setSecondaryInfoVisible(false)
    }

    private var secondaryCallName: TextView? = null
    private var secondaryConferenceIcon: View? = null
    private var secondaryVideoIcon: View? = null

    /**
     * Draws the small contact photo. A non-null icon loads through Glide with a placeholder built
     * from the current name; a null icon hands the name to contactsHelper.loadAvatar. The icon is
     * kept in contactPhoto so it can be redrawn after a contact lookup.
     */
    private fun updateContactPhoto(icon: Drawable?) {
        // The name comes from nameView, which holds the formatted number for masked calls. The
        // trim drops leading and trailing spaces and control characters.
        val name = if (nameView != null && nameView!!.text != null) nameView!!.text.toString()
            .trim { it <= ' ' } else ""

        val isValidIcon = icon != null
        if (icon == null) {
            ContactCache.getInstance(requireView().context)
        }
        contactPhoto = icon
        photoSmallView?.let {
            if (isValidIcon) {
                val options: RequestOptions =
                    if (CallPreferences.getAvatarStyle(requireContext()) == "Expressive")
                        RequestOptions().transform(AvatarCropTransformation(name))
                    else
                        RequestOptions.circleCropTransform()
                Glide.with(this)
                    .load(contactPhoto)
                    .placeholder(ContactPlaceholder(requireContext()).apply {
                        setup(name, name)
                    })
                    .apply(options)
                    .into(it)
            } else
                contactsHelper.loadAvatar("", it, name)
        }

    }

    private var secondaryProviderInfo: View? = null

    companion object {
        /**
         * Lets a single view append its accessibility text to a shared event.
         */
        @JvmStatic
        fun dispatchPopulateAccessibilityEvent(view: View?, event: AccessibilityEvent) {
            // A null view adds nothing, so only non-null views get an entry.
            if (view != null) {
                val text = event.text
                val size = text.size
                view.dispatchPopulateAccessibilityEvent(event)
                // Keep one entry per view even when the view added no text
                if (size == text.size) {
                    text.add(null)
                }
            }
        }
    }
}
