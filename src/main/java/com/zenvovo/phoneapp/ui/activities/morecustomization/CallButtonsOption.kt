/*
 * Runs the call-buttons customization screen, where the user picks an in-call button style,
 * toggles the notes and more-options buttons and haptic feedback, and sees a preview of the chosen
 * style. onCreate builds the layout, hands each switch and value card to a listener object, fills
 * a two-column grid of style entries and, when TrialManager reports the trial as locked, loads a
 * banner ad. onResume calls applyCallButtonStyle, which reads the saved style and rebuilds the
 * preview inside callButtonFragment, so the preview is redrawn every time the screen returns to
 * the foreground.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallButtonStyle
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import utils.enableRipple
import utils.fadeIn
import utils.setVisible
import ads3.FullScreenAdManager
import app.util.AdSizeProvider
import app.util.CallPreferences
import app.util.EdgeToEdge
import app.incall.InCallActionBar
import app.backup2.TrialManager
import app.ui.binding.CallButtonsBinding2
import androidx.viewbinding.ViewBinding
import app.ui.binding.FragmentHuaweiCallButtonsBinding
import app.ui.binding.NewCallButtonsPreviewBinding
import app.ui.adapter.CallButtonStyleAdapter
import app.ui.adapter.CallButtonStyleDiffCallback
import app.settings.CallButtonsOptionInjectingActivity
import app.settings.ScaleToWidthRunnable
import app.settings.CallButtonsToggleListener
import app.settings.CustomizationClickListener
import app.galveria.listeners.AdLoadErrorListener
import app.settings.CallButtonsToggleListener2
import app.settings.CallButtonsOptionListener
import app.settings.StyleSelectionHandler
import app.settings.VibrationToggleListener
import app.calls.ui.AnalyticsLogger
import app.ui.binding.ChipFilterBinding
import images.AnswerStyleImages

class CallButtonsOption : CallButtonsOptionInjectingActivity() {
    lateinit var binding: CallButtonsBinding2
    /**
     * Stays null until the first onCreate builds it. If it already exists, the list is updated
     * through DiffUtil instead of being replaced.
     */
    var adapter: CallButtonStyleAdapter? = null
    /**
     * Created at most once per activity instance and then reused for later banner loads.
     */
    private var adView: AdView? = null

    /**
     * Picks the preview by comparing the saved style string with string resources. Any exception
     * is caught, so a failed preview only prints a stack trace.
     */
    fun applyCallButtonStyle() {
        try {
            val selectedStyle = settings.getCallButtonStyle()
            // The show-all row applies only to the compact style.
            binding.showAllLayout.setVisible(selectedStyle == getString(R.string.call_button_compact))
            // Reads the visibility that was just set, so the divider follows the same compact
            // check.
            binding.divider.setVisible(binding.showAllLayout.visibility == View.VISIBLE)
            if (selectedStyle == getString(R.string.call_button_material)) {
                val toolbar = InCallActionBar(this)
                toolbar.setActionVisible(102, CallPreferences.isNotesEnabled(this))
                // Material uses a live InCallActionBar sized at 360x260 dp. For example, a density
                // of 3 gives 1080x780 px.
                val widthPx = (360 * resources.displayMetrics.density).toInt()
                val heightPx = (260 * resources.displayMetrics.density).toInt()
                // Clearing first keeps repeated onResume calls from stacking previews.
                binding.callButtonFragment.removeAllViews()
                val params = FrameLayout.LayoutParams(widthPx, heightPx)
                binding.callButtonFragment.addView(toolbar, params)
                // The scaling step is posted to the container's queue, so it runs after the
                // current onResume work rather than inline.
                binding.callButtonFragment.post(
                    ScaleToWidthRunnable(
                        toolbar,
                        this,
                        widthPx,
                        heightPx
                    )
                )
            } else {
                // The let block serves as an expression. Each branch returns a ViewBinding through
                // return@let, so a single addView below handles every style.
                val previewViewBinding = let {
                    val lp = binding.callButtonFragment.layoutParams
                    // The non-material previews size to their own content height.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // WRAP the height
                    binding.callButtonFragment.layoutParams = lp
                    // The compact branch and the final else build the same preview, so an
                    // unrecognized style value falls back to the compact layout.
                    if (selectedStyle == getString(R.string.call_button_compact)) {
                        val buttonsBinding = NewCallButtonsPreviewBinding.inflate(layoutInflater)
                        val isMoreLayoutVisible = CallPreferences.isMoreEnabled(this)
                        // Exactly one of these two is shown, depending on isMoreEnabled.
                        buttonsBinding.showMoreLayout.setVisible(!isMoreLayoutVisible)
                        buttonsBinding.moreOptionsLayout.setVisible(isMoreLayoutVisible)
                        buttonsBinding.addNotesChip.setVisible(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_classic)) {
                        // The classic layout is wrapped in a ViewBinding lambda around a freshly
                        // inflated view. Its notes button is then found by id.
                        val buttonsBinding = ViewBinding { layoutInflater.inflate(R.layout.fragment_classic_call_buttons, null) }
                        buttonsBinding.root.findViewById<View>(R.id.addNotes).setVisible(CallPreferences.isNotesEnabled(this))
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_sleek)) {
                        val buttonsBinding = ChipFilterBinding.inflate(layoutInflater)
                        buttonsBinding.firstChip.setVisible(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_huawei)) {
                        val buttonsBinding = FragmentHuaweiCallButtonsBinding.inflate(layoutInflater, null, false)
                        buttonsBinding.addNotes.setVisible(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else {
                        val buttonsBinding = NewCallButtonsPreviewBinding.inflate(layoutInflater)
                        val isMoreLayoutVisible = CallPreferences.isMoreEnabled(this)
                        buttonsBinding.showMoreLayout.setVisible(!isMoreLayoutVisible)
                        buttonsBinding.moreOptionsLayout.setVisible(isMoreLayoutVisible)
                        buttonsBinding.addNotesChip.setVisible(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    }
                }
                // The old preview is removed before the newly built one is attached.
                binding.callButtonFragment.removeAllViews()
                binding.callButtonFragment.addView(previewViewBinding.root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallButtonsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Insets are applied after setContentView, once the root is attached.
        EdgeToEdge.applyEdgeToEdge(binding.root)
        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.call_buttons))
        // The same bottom-corner radius is applied to all three preview images.
        val roundedCornersInPx = resources.getDimension(R.dimen.bottom_phone_corner)
        //Style Preview
        binding.ctuneImage.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCornerSize(roundedCornersInPx)
                .setBottomRightCornerSize(roundedCornersInPx)
                .build()
        }
        binding.tintInsideImageView.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCornerSize(roundedCornersInPx)
                .setBottomRightCornerSize(roundedCornersInPx)
                .build()
        }
        binding.tintInsideImageView2.apply {
            // This builds on tintInsideImageView's model, which the previous block has already
            // changed, so the order of these blocks matters.
            shapeAppearanceModel = binding.tintInsideImageView.shapeAppearanceModel.toBuilder()
                .setBottomLeftCornerSize(roundedCornersInPx)
                .setBottomRightCornerSize(roundedCornersInPx)
                .build()
        }
        Glide.with(this).load(AnswerStyleImages.ctuneImage()).centerCrop()
            .into(binding.ctuneImage)
        //value card
        val addNotesOption = binding.showAddNotesOption
        val addNotesValueCard = binding.showAddNotes
        val moreOption = binding.showMoreOption
        val moreValueCard = binding.showAllLayout
        moreValueCard.enableRipple()
        // The value card gets the whole binding and the activity, with 0 as its first argument.
        moreValueCard.setOnClickListener(CustomizationClickListener(0, binding, this))
        // Each switch gets its stored state before its listener is attached, so this initial
        // assignment does not trigger the listener.
        moreOption.isChecked = CallPreferences.isMoreEnabled(this)
        moreOption.setOnCheckedChangeListener(CallButtonsOptionListener(this))
        addNotesValueCard.enableRipple()
        addNotesValueCard.setOnClickListener(CallButtonsToggleListener(binding, this))
        addNotesOption.isChecked = CallPreferences.isNotesEnabled(this)
        addNotesOption.setOnCheckedChangeListener(CallButtonsToggleListener2(this))
        //vibration
        val vibrateToggle = binding.vibrationSwitch
        // Haptic state comes from settings, not from CallPreferences.
        vibrateToggle.isChecked = settings.isHapticEnabled
        vibrateToggle.setOnCheckedChangeListener(VibrationToggleListener(this))

        //RecyclerView
        val selectedStyle = resources.getStringArray(R.array.call_button_style)
            .mapTo(ArrayList()) { CallButtonStyle(name = it, info = "") }
        // The array must contain the compact name. Otherwise indexOfFirst returns -1 and the
        // lookup throws.
        val selected =
            selectedStyle[selectedStyle.indexOfFirst { it.name == resources.getString(R.string.call_button_compact) }]
        // Only the compact entry carries the "default" label. All other entries keep an empty info
        // string.
        selected.info = getString(R.string.default_c)
        // On the first creation, the grid, its layout manager and the adapter are set up together.
        if (adapter == null) {
            // With no item animator, selection changes redraw without animation.
            binding.list.itemAnimator = null
            binding.list.layoutManager = GridLayoutManager(this, 2)
            adapter =
                CallButtonStyleAdapter(
                    settings, selectedStyle, this,
                    StyleSelectionHandler(this, selectedStyle)
                )
            binding.list.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            // On an existing adapter, only the differences between the old styles and the new list
            // are computed and dispatched.
            val diffCallback =
                CallButtonStyleDiffCallback(adapter!!, selectedStyle)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // The styles are replaced after the diff is calculated but before it is dispatched, so
            // the adapter already holds the new list when the update notifications arrive.
            adapter!!.styles = selectedStyle
            diffResult.dispatchUpdatesTo(adapter!!)
        }

        // Banner ads appear only while the trial is locked.
        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this)
                // The ad unit id comes from the config key "uq_call_buttons_options".
                adView?.adUnitId = JoltHelpers.JoltConfigValues.getString("uq_call_buttons_options")
                adView?.adListener = AdLoadErrorListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this)
                adView?.setAdSize(adSize)
            }
            // A load failure is reported to AnalyticsLogger and does not stop onCreate.
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            // The container fades in even if the load call threw.
            binding.adViewContainer.fadeIn()
        }
    }

    /**
     * The preview is rebuilt here rather than in onCreate, so changes made elsewhere show when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        applyCallButtonStyle()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
