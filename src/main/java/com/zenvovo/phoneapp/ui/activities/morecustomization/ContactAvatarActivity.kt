/*
 * Lets the user pick a contact avatar style from a two-column grid, while a preview area above it
 * cycles every two seconds through three sample layouts: favorites, recents and contacts.
 * refreshAvatarPreviews draws one sample, advances cycleIndex and schedules a
 * ContactAvatarDelayedTask on a fresh Timer. onStart restarts that cycle and onStop cancels it.
 * The avatar style read in onCreate is kept in lastPrefValue. Leaving the screen after the style
 * has changed shows a non-cancelable dialog instead of finishing, whether through the toolbar, the
 * dispatcher callback or onBackPressed.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import app.backup2.TrialManager
import ui.base.BaseActivity
import app.calls.ui.AnalyticsLogger
import constants.ApiConstants
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.galveria.listeners.AdLoadErrorListener
import app.settings.ContactAvatarInitializer
import app.settings.ContactAvatarDelayedTask
import app.settings.ContactAvatarInjectingActivity
import app.settings.ContactAvatarViewFactory
import app.ui.binding.SmallContactPreviewBinding
import app.ui.binding.SmallFavPreviewBinding
import app.ui.binding.SmallRecentPreviewBinding
import app.ui.callbacks.ContactsHelper
import app.ui.listeners.DialogBuilderAction
import app.util.AdSizeProvider
import app.util.CallPreferences
import app.util.applyEdgeToEdge
import utils.isActivityGone
import utils.show
import ads3.FullScreenAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import java.util.Timer
import javax.inject.Inject

class ContactAvatarActivity : ContactAvatarInjectingActivity(){

    /**
     * The lazy is created with LazyThreadSafetyMode.NONE, so it has no locking and must only be
     * read from the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE,ContactAvatarViewFactory(this))
    val binding by bindingLazy
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE,ContactAvatarInitializer(this))
    private val adapter by adapterLazy

    @Inject
    lateinit var contactsHelper: ContactsHelper

    private var refreshTimer: Timer? = null
    /**
     * Selects the next sample to draw: 0 is favorites, 1 is recents and 2 is contacts. It is
     * incremented after each draw and wraps back to 0 once it passes 2.
     */
    var cycleIndex = 0
    private var adView: AdView? = null

    /**
     * Each entry is used by the recents sample row with the same index, so the array needs at
     * least three entries.
     */
    private val arrowIcons = arrayOf(
        R.drawable.ic_diagonal_arrow_right_up_outline,
        R.drawable.ic_diagonal_arrow_left_down_outline,
        R.drawable.ic_corner_left_up_outline
    )

    /**
     * Holds the avatar style as it was when the screen opened. Back handling compares against it
     * to detect an unsaved or changed choice.
     */
    private var lastPrefValue = ""

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This is read before any back handling can run, so every later comparison is against the
        // style shown on entry.
        lastPrefValue = CallPreferences.getAvatarStyle(this)

        binding.apply {
            applyEdgeToEdge(root, true)
            setupToolbar(toolbarBinding.toolbar, getString(R.string.contact_avatar))
            toolbarBinding.toolbar.setNavigationIcon(R.drawable.arrow_back_fill)
            toolbarBinding.toolbar.setNavigationOnClickListener {
                // Goes through the overridden onBackPressed, so the toolbar arrow gets the same
                // change check as the system back gesture.
                onBackPressed()
            }

            val cornerRadius = resources.getDimension(R.dimen.bottom_phone_corner)
            val shapeBuilder = avatarImage.shapeAppearanceModel.toBuilder()
            // Only the bottom corners get the dimension radius; the top corners keep whatever the
            // layout defined.
            shapeBuilder.setBottomLeftCornerSize(cornerRadius)
            shapeBuilder.setBottomRightCornerSize(cornerRadius)
            avatarImage.shapeAppearanceModel = shapeBuilder.build()

            // With no item animator, rebinding a cell, for example when the selected style
            // changes, does not play the default change animation.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = GridLayoutManager(this@ContactAvatarActivity, 2)
            recyclerView.adapter = adapter
            // Each cycle removes one preview and adds another, so this 500 ms transition animates
            // every swap.
            previewContainer.layoutTransition.setDuration(500)
            adapter.submitList(ApiConstants.avatarTypes)
        }

        // Banners are only built and shown while the trial is locked.
        if (TrialManager.isTrialLocked()){
            // The null check keeps repeated calls from adding a second AdView to the container.
            if (adView == null) {
                adView = AdView(this)
                adView!!.adUnitId = JoltHelpers.JoltConfigValues.getString("uq_contact_avatar_banner")
                adView!!.adListener = AdLoadErrorListener()
                binding.adViewContainer.addView(adView)
                val adSize = AdSizeProvider.getAdSize(this)
                adView!!.setAdSize(adSize)
            }
            try {
                val adRequest = AdRequest.Builder().build()
                FullScreenAdManager.FullScreenAdHelper.loadBannerAdInContext(adView, adRequest)
            } catch (e: Exception) {
                // A failed banner request is logged rather than thrown, and the container is shown
                // either way.
                AnalyticsLogger.logError("BannerLoadingError", e)
            }
            binding.adViewContainer.show()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the style differs from the one on entry, a non-cancelable dialog built by
                // DialogBuilderAction is shown and the screen stays open.
                if(lastPrefValue != CallPreferences.getAvatarStyle(this@ContactAvatarActivity)){
                    val dialogAction = DialogBuilderAction(this@ContactAvatarActivity, 1)
                    val builder = MaterialAlertDialogBuilder(this@ContactAvatarActivity, R.style.MaterialAlertDialog_rounded)
                    builder.setCancelable(false)
                    dialogAction.invoke(builder)
                    builder.create().show()
                    return
                }
                // The callback is disabled before redispatching, so the dispatcher skips it and
                // falls through to the default handling. Without this it would call itself again.
                isEnabled = false // Allow normal back behavior
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Draws a sample at once, so the preview is not empty for the first two seconds.
        refreshAvatarPreviews()

        if(isActivityGone(this)) return
        // refreshAvatarPreviews has just scheduled a task. It is cancelled and replaced here so
        // only one pending task exists. A cancelled Timer cannot schedule again, which is why a
        // new one is created.
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer()

        refreshTimer?.schedule(
            ContactAvatarDelayedTask(this),
            2000, // Delay in ms
        )
    }

    override fun onStop() {
        // Stops the cycle while the screen is not visible. onStart starts it again.
        refreshTimer?.cancel()
        refreshTimer = null
        super.onStop()
    }

    // Shows the next preview style and schedules the following one
    fun refreshAvatarPreviews() {
        refreshTimer?.cancel()
        refreshTimer = null
        CallPreferences.getAvatarStyle(this)
        // Removes the previous sample, so only one preview layout is in the container at a time.
        binding.previewContainer.removeAllViews()
        // After the contacts sample at index 2, cycleIndex becomes 3, and this resets it to 0, so
        // the order is 0, 1, 2, 0, and so on.
        if (cycleIndex > 2) cycleIndex = 0

        // Index i of names and types fills row i of whichever sample is drawn, so both arrays must
        // stay at three entries to match the loops.
        val names = arrayOf(getString(R.string.dummy_name_1), getString(R.string.dummy_name_2), getString(R.string.dummy_name_3))
        val types = arrayOf(getString(R.string.mobile), getString(R.string.home), getString(R.string.work))

        when (cycleIndex) {
            0 -> { // Favorite
                val favBinding = SmallFavPreviewBinding.inflate(layoutInflater)

                // Create lists of views for easy iteration
                val nameViews = listOf(favBinding.primaryName, favBinding.secondaryName, favBinding.tertiaryName)
                val typeViews = listOf(favBinding.firstType, favBinding.secondType, favBinding.thirdType)
                val imageViews = listOf(favBinding.firstPicture, favBinding.secondPicture, favBinding.thirdPicture)

                for (i in 0..2) {
                    nameViews[i].text = names[i]
                    typeViews[i].text = types[i]
                    // Each sample picture gets its avatar from contactsHelper using the dummy
                    // name, so the preview reflects the currently chosen style.
                    contactsHelper.loadAvatar("",imageViews[i], names[i])
                }
                binding.previewContainer.addView(favBinding.root)
            }
            1 -> { // Recent
                val recentBinding = SmallRecentPreviewBinding.inflate(layoutInflater)

                val iconViews = listOf(recentBinding.icon, recentBinding.icon1, recentBinding.icon2)
                val nameViews = listOf(recentBinding.name, recentBinding.name1, recentBinding.name2)
                val typeViews = listOf(recentBinding.type, recentBinding.type1, recentBinding.type2)
                val imageViews = listOf(recentBinding.picture, recentBinding.picture1, recentBinding.picture2)

                for (i in 0..2) {
                    nameViews[i].text = names[i]
                    typeViews[i].text = types[i]
                    iconViews[i].setImageResource(arrowIcons[i])
                    contactsHelper.loadAvatar("",imageViews[i], names[i])
                }
                binding.previewContainer.addView(recentBinding.root)
            }
            // The contacts sample shows names and pictures only; it has no number-type labels.
            2 -> { // Contact
                val contactBinding = SmallContactPreviewBinding.inflate(layoutInflater)

                val nameViews = listOf(contactBinding.primaryName, contactBinding.secondaryName, contactBinding.tertiaryName)
                val imageViews = listOf(contactBinding.picture, contactBinding.secondaryPicture, contactBinding.tertiaryPicture)

                for (i in 0..2) {
                    nameViews[i].text = names[i]
                    contactsHelper.loadAvatar("",imageViews[i], names[i])
                }
                binding.previewContainer.addView(contactBinding.root)
            }
        }
        cycleIndex++
        if(isActivityGone(this)) return
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer()
        // Timer tasks run on the Timer's own thread, not the main thread, about 2000 ms after
        // scheduling.
        refreshTimer?.schedule(
            ContactAvatarDelayedTask(this),
            2000, // Delay in ms
        )
    }

    override fun onBackPressed() {
        // Applies the same changed-style check as the dispatcher callback. super is only reached
        // when the style is unchanged.
        if(lastPrefValue != CallPreferences.getAvatarStyle(this)){
            val dialogAction = DialogBuilderAction(this@ContactAvatarActivity, 1)
            val builder = MaterialAlertDialogBuilder(this@ContactAvatarActivity, R.style.MaterialAlertDialog_rounded)
            builder.setCancelable(false)
            dialogAction.invoke(builder)
            builder.create().show()
            return
        }
        super.onBackPressed()
    }
}
