/*
 * Previews the call-status feature on a phone mockup. onCreate fills a list of ten launch
 * drawables and a list of sample statuses, then starts a coroutine that keeps rotating the images
 * and, while the user is logged out, the sample statuses. Login state read from appPrefs decides
 * which views are shown. It also decides whether the view model loads the stored status for the
 * user id or is set to null; StatusObserver receives the result through LiveData. Button clicks go
 * to listener objects built with this activity, and a failed sign-in goes through onSignInFailed
 * into onSignInEnd, which signs out and refreshes the login views.
 */
package com.zenvovo.phoneapp.ui.activities.callstatus

import app.ui.fragment.AnalyticsEvent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.galveria.listeners.AnswerStyleFragments
import ui.base.BaseActivity
import clicks.TurnOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import app.viewmodel.CallConfigViewModel
import databinding.ActivityCallStatusIntroBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.PreferenceManager
import app.util.EdgeToEdge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.ReminderListener
import app.ui.sheets.CallStatusShareBs
import sms.SmsViewModel
import statusintro.ActionClickListener
import statusintro.IntroBaseActivity
import statusintro.MoreOptionsClickListener
import statusintro.StatusObserver
import utils.ViewUtils
import utils.showToast
import java.util.ArrayList

class CallStatusIntro : IntroBaseActivity(), ReminderListener {

    var joltHelper: CallStatusHelper? = null
    var lastStatus: CallStatus? = null
    var pendingStatus: CallStatus? = null
    val styleViewModel: SmsViewModel by viewModels()
    /**
     * Position in statusList of the next sample status that runStatusCycle writes; it wraps to 0
     * after the last entry.
     */
    var statusIndex: Int = INITIAL_INDEX
    /**
     * Position in launchImageIds of the next image runStatusCycle loads; it wraps the same way.
     */
    var imageIndex: Int = INITIAL_INDEX
    /**
     * Inflated without locking on first access, which is the setContentView call in onCreate, so
     * every later access reuses those same views.
     */
    val binding: ActivityCallStatusIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCallStatusIntroBinding.inflate(layoutInflater)
    }

    // Transformation applied to the background copy of each launch image
    val bitmapPicker = MultiTransformation(CenterCrop(), BlurTransformation())
    /**
     * Filled in onCreate with 22 entries (8 + 6 + 8); runStatusCycle indexes into it directly.
     */
    val statusList: ArrayList<CallStatus> = ArrayList()
    val callStatusViewModel: CallConfigViewModel by viewModels()

    /**
     * Holds the ten drawable ids added in onCreate; runStatusCycle indexes into it, so it must not
     * be empty while the cycle runs.
     */
    val launchImageIds = ArrayList<Int>()

    /**
     * Loads the status only when logged in with a non-empty user id; otherwise it sets the view
     * model's status to null instead.
     */
    fun updateUserStatus() {
        val userPhoneNumber = appPrefs().getUserId()
        if (appPrefs().isLoggedIn() && !userPhoneNumber.isNullOrEmpty()) {
            callStatusViewModel.loadCallStatus(userPhoneNumber)
            return
        }
        callStatusViewModel.setCallStatus(null)
    }

    /**
     * Shown by refreshLoginViews whenever no user id is stored.
     */
    val defaultPhoneNumber = "+91 9000XX00XX"
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity starts; VerificationResultCallback receives this activity to act on the result.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VerificationResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The cycle shows the images in this order, starting from index 0.
        launchImageIds.add(R.drawable.launch_1)
        launchImageIds.add(R.drawable.launch_2)
        launchImageIds.add(R.drawable.launch_3)
        launchImageIds.add(R.drawable.launch_4)
        launchImageIds.add(R.drawable.launch_5)
        launchImageIds.add(R.drawable.launch_6)
        launchImageIds.add(R.drawable.launch_7)
        launchImageIds.add(R.drawable.launch_8)
        launchImageIds.add(R.drawable.launch_9)
        launchImageIds.add(R.drawable.launch_10)
        // Labels come from string resources, so they follow the device locale.
        statusList.addAll(
            listOf(
                CallStatus("\uD83C\uDF7D\uFE0F", getString(R.string.cooking)),
                CallStatus("\uD83D\uDD0B", getString(R.string.battery_about_to_die)),
                CallStatus("\uD83E\uDD2B", getString(R.string.can_t_talk)),
                CallStatus("\uD83E\uDD1D", getString(R.string.in_a_meeting)),
                CallStatus("\uD83D\uDE34", getString(R.string.sleeping)),
                CallStatus("\uD83D\uDCAA", getString(R.string.doing_exercise)),
                CallStatus("\uD83C\uDF7F\uFE0F", getString(R.string.watching_movies)),
                CallStatus("\uD83D\uDED1", getString(R.string.don_t_disturb))
            )
        )
        statusList.addAll(
            listOf(
                CallStatus("\uD83C\uDF32\uFE0F", getString(R.string.in_the_wild)),
                CallStatus("\u2615", getString(R.string.at_a_caf)),
                CallStatus("\uD83D\uDECD\uFE0F", getString(R.string.shopping)),
                CallStatus("\u26F5", getString(R.string.sailing)),
                CallStatus("\uD83C\uDFD6\uFE0F", getString(R.string.at_beach)),
                CallStatus("\uD83E\uDD84", getString(R.string.just_chilling)),
            )
        )
        statusList.addAll(
            listOf(
                CallStatus("\uD83D\uDCCD\uFE0F", getString(R.string.in_tokyo_japan)),
                CallStatus("\uD83D\uDE0E", getString(R.string.chilling)),
                CallStatus("\uD83D\uDED5", getString(R.string.praying)),
                CallStatus("\u2708\uFE0F", getString(R.string.flying)),
                CallStatus("\uD83D\uDE85", getString(R.string.travelling)),
                CallStatus("\uD83D\uDC96", getString(R.string.on_a_date)),
                CallStatus("\uD83E\uDD12\uFE0F", getString(R.string.sick)),
                CallStatus("\uD83C\uDF55", getString(R.string.at_dominos))
            )
        )

        setupToolbar(binding.toolbarLayout.toolbar)
        // With decor fitting turned off, EdgeToEdge is what applies the system-bar insets to the
        // root.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        EdgeToEdge.applyEdgeToEdge(binding.root)
        // The same radius goes on the bottom corners of both the image and its frame, so the image
        // follows the frame's outline.
        val radius = resources.getDimension(R.dimen.bottom_phone_corner)

        binding.phoneImage.shapeAppearanceModel =
            binding.phoneImage.shapeAppearanceModel.toBuilder().apply {
                setBottomLeftCornerSize(radius)
                setBottomRightCornerSize(radius)
            }.build()

        binding.phoneFrame.shapeAppearanceModel =
            binding.phoneFrame.shapeAppearanceModel.toBuilder().apply {
                setBottomLeftCornerSize(radius)
                setBottomRightCornerSize(radius)
            }.build()

        // Any failure while building or committing the answer-style fragment is only printed, and
        // the activity carries on.
        try {
            supportFragmentManager.commit {
                // The style stays "AS_MATERIAL_3" when AppClass.instance is null or no "ans_style"
                // value is saved.
                var style = "AS_MATERIAL_3"
                val app = AppClass.instance
                if (app != null) {
                    val savedStyle = PreferenceManager.getDefaultSharedPreferences(app).getString("ans_style", "AS_MATERIAL_3")
                    if (savedStyle != null) {
                        style = savedStyle
                    }
                }
                replace(
                    binding.answerStyleContainer.id,
                    AnswerStyleFragments.forStyle(style),
                    "answer_style"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The loop runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { runStatusCycle(this@CallStatusIntro) }
        refreshLoginViews()
        with(binding) {
            turnOn.setOnClickListener(TurnOnClickListener(this@CallStatusIntro, 1))
            actionButton.setOnClickListener(ActionClickListener(this@CallStatusIntro, 0))
            moreOptions.setOnClickListener(MoreOptionsClickListener(this@CallStatusIntro, 0))
        }
        appPrefs().inner.edit {
            putBoolean("show_new_on_call_status", false)
            apply()
        }
        // The load can start before observing because LiveData delivers its latest value once the
        // observer becomes active.
        updateUserStatus()

        callStatusViewModel.callStatusLiveData.observe(this, Observer(StatusObserver(this, 0)))

    }

    // Cycles the launch images and, when logged out, the sample statuses every 3.5 seconds
    suspend fun runStatusCycle(activity: CallStatusIntro) {
        while (true) {
            if (activity.isDestroyed || activity.isFinishing) break
            try {
                val index: Int = activity.imageIndex
                val imageId: Int = activity.launchImageIds[index]
                Glide.with(activity).load(imageId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(activity.bitmapPicker))
                    .into(activity.binding.backgroundImage)
                Glide.with(activity).load(imageId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(activity.binding.phoneImage)
                // With ten images, index 9 becomes 0 and index 3 becomes 4.
                activity.imageIndex = if (activity.imageIndex + 1 == activity.launchImageIds.size) {
                    0
                } else {
                    activity.imageIndex + 1
                }
                // Sample statuses are written, and statusIndex advanced, only while logged out;
                // with 22 entries, index 21 wraps to 0.
                if (!activity.appPrefs().isLoggedIn()) {
                    val status: CallStatus = activity.statusList[activity.statusIndex]
                    with(activity.binding) {
                        statusEmoji.text = status.emoji
                        statusText.text = status.status
                    }
                    activity.statusIndex =
                        if (activity.statusIndex + 1 == activity.statusList.size) 0 else activity.statusIndex + 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            delay(3500)
        }
    }

    /**
     * Besides the toast and analytics event, it signs out of Firebase and clears the stored phone
     * number before refreshing, so the views show the logged-out state from the cleared prefs.
     */
    fun onSignInEnd(message: String) {
        hideProgressBar()
        showToast(message)
        ViewUtils.logEvent(AnalyticsEvent("CS_SIGN_IN_END", 1))
        FirebaseAuth.getInstance().signOut()
        appPrefs().setPhoneNumber(null)
        refreshLoginViews()
    }

    /**
     * loggedInOptions and turnOn are always shown opposite to each other, driven by isLoggedIn.
     */
    fun refreshLoginViews() {
        with(binding) {
            val userPhoneNumber = appPrefs().getUserId()
            phoneNumber.text =
                if (userPhoneNumber.isNullOrEmpty()) defaultPhoneNumber else userPhoneNumber
            ViewUtils.setVisible(loggedInOptions, appPrefs().isLoggedIn())
            ViewUtils.setVisible(turnOn, !appPrefs().isLoggedIn())
        }
    }

    /**
     * The flag only picks which analytics event is logged; both paths open the same share sheet.
     */
    fun shareJolt(fromAutoSend: Boolean) {
        if (fromAutoSend)
            ViewUtils.logEvent(AnalyticsEvent("CS_SHARE_FROM_AUTO", 1))
        else
            ViewUtils.logEvent(AnalyticsEvent("CS_SHARE_FROM_MENU", 1))
        CallStatusShareBs().show(supportFragmentManager, "share_jolt")
    }

    fun shouldShowOverflow(): Boolean = false

    /**
     * These call-screen callbacks do nothing on this preview screen.
     */
    override fun declineCall() {}
    override fun answerCall() {}
    override fun closeScreen() {}
    override fun silenceCall() {}
    override fun replyWithMessage() {}

    override fun remindMe(view: View) {}

    companion object {
        const val INITIAL_INDEX: Int = 0

        @JvmStatic
        fun onSignInFailed(intro: CallStatusIntro) {
            val message = intro.getString(R.string.unable_try_again)
            intro.onSignInEnd(message)
        }
    }
}
