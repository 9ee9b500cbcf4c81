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
import extensions.enableRipple
import extensions.fadeIn
import extensions.visibleIf
import ads3.FullScreenAdManager
import app.util.AdSizeProvider
import app.util.CallPreferences
import util.applyInsets
import app.incall.InCallActionBar
import app.backup2.TrialManager
import app.ui.binding.CallButtonsBinding2
import databinding.ClassicCallButtonsBinding
import databinding.HuaweiCallButtonsBinding
import app.ui.binding.NewCallButtonsPreviewBinding
import app.ui.adapter.CallButtonStyleAdapter
import app.ui.adapter.CallButtonStyleDiffCallback
import callbuttons.ActionBarLayoutRunnable
import app.settings.CallButtonsOptionInjectingActivity
import app.settings.CallButtonsToggleListener
import app.settings.CustomizationClickListener
import callbuttons.DefaultAdListener
import callbuttons.ShowAddNotesCheckedListener
import callbuttons.ShowMoreCheckedListener
import app.settings.StyleSelectionHandler
import callbuttons.VibrationCheckedListener
import app.calls.ui.AnalyticsLogger
import layouts.SleekCallButtonsBinding
import images.AnswerStyleImages

class CallButtonsOption : CallButtonsOptionInjectingActivity() {
    private lateinit var binding: CallButtonsBinding2
    private var adapter: CallButtonStyleAdapter? = null
    private var adView: AdView? = null

    private fun applyCallButtonStyle() {
        try {
            val selectedStyle = joltPreference().callButtonStyle
            binding.showAllLayout.visibleIf(selectedStyle == getString(R.string.call_button_compact))
            binding.divider.visibleIf(binding.showAllLayout.visibility == View.VISIBLE)
            if (selectedStyle == getString(R.string.call_button_material)) {
                val toolbar = InCallActionBar(this)
                toolbar.setActionVisible(102, CallPreferences.isNotesEnabled(this))
                val widthPx = (360 * resources.displayMetrics.density).toInt()
                val heightPx = (260 * resources.displayMetrics.density).toInt()
                binding.callButtonFragment.removeAllViews()
                val params = FrameLayout.LayoutParams(widthPx, heightPx)
                binding.callButtonFragment.addView(toolbar, params)
                binding.callButtonFragment.post(
                    ActionBarLayoutRunnable(
                        toolbar,
                        this,
                        widthPx,
                        heightPx
                    )
                )
            } else {
                val previewViewBinding = let {
                    val lp = binding.callButtonFragment.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // WRAP the height
                    binding.callButtonFragment.layoutParams = lp
                    if (selectedStyle == getString(R.string.call_button_compact)) {
                        val buttonsBinding = NewCallButtonsPreviewBinding.inflate(layoutInflater)
                        val isMoreLayoutVisible = CallPreferences.isMoreEnabled(this)
                        buttonsBinding.showMoreLayout.visibleIf(!isMoreLayoutVisible)
                        buttonsBinding.moreOptionsLayout.visibleIf(isMoreLayoutVisible)
                        buttonsBinding.addNotesChip.visibleIf(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_classic)) {
                        val buttonsBinding = ClassicCallButtonsBinding.inflate(layoutInflater)
                        buttonsBinding.addNotesView.visibleIf(CallPreferences.isNotesEnabled(this))
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_sleek)) {
                        val buttonsBinding = SleekCallButtonsBinding.inflate(layoutInflater)
                        buttonsBinding.addNotesChip.visibleIf(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else if (selectedStyle == getString(R.string.call_button_huawei)) {
                        val buttonsBinding = HuaweiCallButtonsBinding.inflate(layoutInflater)
                        buttonsBinding.addNotesButton.visibleIf(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    } else {
                        val buttonsBinding = NewCallButtonsPreviewBinding.inflate(layoutInflater)
                        val isMoreLayoutVisible = CallPreferences.isMoreEnabled(this)
                        buttonsBinding.showMoreLayout.visibleIf(!isMoreLayoutVisible)
                        buttonsBinding.moreOptionsLayout.visibleIf(isMoreLayoutVisible)
                        buttonsBinding.addNotesChip.visibleIf(
                            CallPreferences.isNotesEnabled(this)
                        )
                        return@let buttonsBinding
                    }
                }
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
        binding.root.applyInsets(applyTop = true)
        setupToolbar(binding.toolbarBinding.toolbar, getString(R.string.call_buttons))
        val roundedCornersInPx = resources.getDimension(R.dimen.bottom_phone_corner)
        //Style Preview
        binding.ctuneImage.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .c(roundedCornersInPx)
                .e(roundedCornersInPx)
                .build()
        }
        binding.tintInsideImageView.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .c(roundedCornersInPx)
                .e(roundedCornersInPx)
                .build()
        }
        binding.tintInsideImageView2.apply {
            shapeAppearanceModel = binding.tintInsideImageView.shapeAppearanceModel.toBuilder()
                .c(roundedCornersInPx)
                .e(roundedCornersInPx)
                .build()
        }
        Glide.with(this).load(AnswerStyleImages.getDefaultStyleImage()).c()
            .into(binding.ctuneImage)
        //value card
        val addNotesOption = binding.showAddNotesOption
        val addNotesValueCard = binding.showAddNotes
        val moreOption = binding.showMoreOption
        val moreValueCard = binding.showAllLayout
        moreValueCard.enableRipple()
        moreValueCard.setOnClickListener(CustomizationClickListener(0, binding, this))
        moreOption.isChecked = CallPreferences.isMoreEnabled(this)
        moreOption.setOnCheckedChangeListener(ShowMoreCheckedListener(this))
        addNotesValueCard.enableRipple()
        addNotesValueCard.setOnClickListener(CallButtonsToggleListener(binding, this))
        addNotesOption.isChecked = CallPreferences.isNotesEnabled(this)
        addNotesOption.setOnCheckedChangeListener(ShowAddNotesCheckedListener(this))
        //vibration
        val vibrateToggle = binding.vibrationSwitch
        vibrateToggle.isChecked = joltPreference().isVibrationEnabled
        vibrateToggle.setOnCheckedChangeListener(VibrationCheckedListener(this))

        //RecyclerView
        val selectedStyle = resources.getStringArray(R.array.call_button_style)
            .map { CallButtonStyle(name = it, info = "") }
            .toMutableList()
        val selected =
            selectedStyle[selectedStyle.indexOfFirst { it.name == resources.getString(R.string.call_button_compact) }]
        selected.info = getString(R.string.default_c)
        if (adapter == null) {
            binding.list.itemAnimator = null
            binding.list.layoutManager = GridLayoutManager(this, 2)
            adapter =
                CallButtonStyleAdapter(
                    joltPreference(), selectedStyle, this,
                    StyleSelectionHandler(
                        context = this, initialData = selectedStyle,
                    )
                )
            binding.list.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            val diffCallback =
                CallButtonStyleDiffCallback(adapter!!, selectedStyle)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            adapter!!.styles = selectedStyle
            diffResult.dispatchUpdatesTo(adapter!!)
        }

        if (TrialManager.isTrialLocked()) {
            if (adView == null) {
                adView = AdView(this)
                adView?.adUnitId = JoltHelpers.getString("uq_call_buttons_options")
                adView?.adListener = DefaultAdListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this)
                adView?.adSize = adSize
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAd(adView, adRequest)
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            binding.adViewContainer.fadeIn()
        }
    }

    override fun onResume() {
        super.onResume()
        applyCallButtonStyle()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
