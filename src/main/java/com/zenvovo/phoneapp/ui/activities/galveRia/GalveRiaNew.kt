/*
 * Shows an answering-style picker: a two-column grid of style cards, a preview fragment of the
 * stored style, a remind-me toggle and, when the trial lock is on, a banner ad. onCreate builds
 * the style list from a string array, labels the Material 3 entry as the default and labels any
 * listed style not yet recorded as seen, then records each listed style as seen in the settings
 * preferences. The same list is handed to both the adapter and the save action. onResume rebuilds
 * the preview from the stored style id each time the screen returns to the foreground.
 */
package com.zenvovo.phoneapp.ui.activities.galveRia

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.galveria.listeners.AdLoadErrorListener
import app.galveria.listeners.AnswerStyleFragments
import app.galveria.listeners.AnswerStyleSaveAction
import app.galveria.listeners.RemindMeToggleListener
import app.backup2.TrialManager
import app.calls.ui.AnalyticsLogger
import app.listeners.ReminderListener
import app.ui.adapter.AnswerStyleAdapter
import app.ui.adapter.AnswerStyleDiffCallback
import app.ui.binding.GalveRiaNewBinding
import app.util.AdSizeProvider
import app.util.EdgeToEdge
import ads3.FullScreenAdManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.GalveRia
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import utils.ViewUtils
import images.AnswerStyleImages
import ui.base.BaseActivity

class GalveRiaNew : BaseActivity(), ReminderListener {

    lateinit var binding: GalveRiaNewBinding
    /**
     * Null until the first onCreate pass builds it; the branch below uses it to choose between
     * building a fresh adapter and diffing the new list into the existing one.
     */
    var adapter: AnswerStyleAdapter? = null
    var adView: AdView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalveRiaNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root)

        setupToolbar(binding.tl.toolbar, getString(R.string.answering_style))

        // Apply the phone corner radius to both preview images
        val cornerRadius = resources.getDimension(R.dimen.bottom_phone_corner)
        val ctuneImage = binding.ctuneImage
        val ctuneShape = ctuneImage.shapeAppearanceModel.toBuilder()
        ctuneShape.setBottomLeftCornerSize(cornerRadius)
        ctuneShape.setBottomRightCornerSize(cornerRadius)
        ctuneImage.shapeAppearanceModel = ctuneShape.build()
        val tintImage = binding.tintInsideImageView
        val tintShape = tintImage.shapeAppearanceModel.toBuilder()
        tintShape.setBottomLeftCornerSize(cornerRadius)
        tintShape.setBottomRightCornerSize(cornerRadius)
        tintImage.shapeAppearanceModel = tintShape.build()

        Glide.with(this).load(AnswerStyleImages.ctuneImage()).centerCrop()
            .into(binding.ctuneImage)

        // Remind me
        with(binding.showRemindMeButton) {
            isChecked = settings.isRemindMeEnabled()
            setOnCheckedChangeListener(RemindMeToggleListener(this@GalveRiaNew))
        }

        val answerStyles = resources.getStringArray(R.array.answering_styles).mapTo(ArrayList()) {
            GalveRia.AnswerStyleData(it)
        }

        // indexOfFirst returns -1 when no name matches, so the string array must contain the
        // Material 3 name or this lookup throws.
        val uqStyle =
            answerStyles[answerStyles.indexOfFirst { it.name == resources.getString(R.string.material_3) }]
        uqStyle.info = getString(R.string.default_c)

        // new
        listOf(
            resources.getString(R.string.answer_style_aura),
            resources.getString(R.string.answer_style_glide),
            resources.getString(R.string.answer_style_samsung),
            resources.getString(R.string.answer_style_swipe_up),
            resources.getString(R.string.answer_style_simple_you),
            resources.getString(R.string.answer_style_huawei),
            resources.getString(R.string.material_3),

            ).forEach { styleName ->
            if (!settings.inner.getBoolean("new_shown_$styleName", false)) {
                // Only styles whose flag is still false get the new label; each name must also
                // appear in the string array, or the -1 index throws.
                answerStyles[answerStyles.indexOfFirst { it.name == styleName }].info =
                    getString(R.string.new_wor)
            }
            // The flag is written after the check, so the first opening of the screen shows the
            // new label and later openings do not.
            settings.inner.edit {
                putBoolean("new_shown_$styleName", true)
                apply()
            }
        }

        if (adapter == null) {
            // No item animator and two columns; notifyDataSetChanged then redraws every card at
            // once.
            binding.ansStyleList.itemAnimator = null
            binding.ansStyleList.layoutManager = GridLayoutManager(this, 2)
            val saveAction = AnswerStyleSaveAction(this@GalveRiaNew, answerStyles)
            adapter = AnswerStyleAdapter(answerStyles, this, saveAction)
            binding.ansStyleList.adapter = adapter

            adapter?.notifyDataSetChanged()
        } else {
            // The diff compares the adapter's current styles with the new list before the
            // adapter's list is replaced, then sends only the changed positions.
            val diffResult =
                DiffUtil.calculateDiff(AnswerStyleDiffCallback(adapter!!, answerStyles))
            adapter!!.styles = answerStyles
            diffResult.dispatchUpdatesTo(adapter!!)
        }

        // Load ad banner

        if (TrialManager.isTrialLocked()) {
            // The AdView is created and added to the container only once; later passes reuse it.
            if (adView == null) {
                adView = AdView(this).apply {
                    adUnitId = JoltHelpers.JoltConfigValues.getString("uq_answering_style")
                    adListener = AdLoadErrorListener()
                    binding.adViewContainer.addView(this)
                }
                adView?.setAdSize(AdSizeProvider.getAdSize(this))
            }

            // A load failure is logged and the container is still shown, left empty rather than
            // crashing the screen.
            try {
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, AdRequest.Builder().build())
            } catch (e: Exception) {
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            ViewUtils.show(binding.adViewContainer)
        }
    }

    override fun remindMe(view: View) {
    }

    fun applyDefaultInsets(): Boolean = false

    override fun onResume() {
        super.onResume()
        showAnswerStyleFragment()
    }

    fun showAnswerStyleFragment() {
        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            val managerFragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

            // When AppClass.instance is null the id is null and the elvis below falls back to
            // AS_MATERIAL_3, the same value used when the preference is missing.
            val ansStyleId =
                AppClass.instance?.let {
                    ViewUtils.getPreferences(it)
                        .getString("ans_style", "AS_MATERIAL_3")
                }

            // replace, not add, so each onResume swaps out the previous preview instead of
            // stacking another fragment under the same tag.
            managerFragmentTransaction.replace(
                binding.answerStyleFragment.id,
                AnswerStyleFragments.fromStyle(ansStyleId ?: "AS_MATERIAL_3"),
                "answer_style"
            )
            managerFragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The call-control callbacks required by ReminderListener do nothing on this screen, since it
     * shows only a preview.
     */
    override fun answerCall() {

    }

    override fun declineCall() {
    }

    override fun silenceCall() {
    }

    override fun replyWithMessage() {
    }

    override fun closeScreen() {
    }
}
