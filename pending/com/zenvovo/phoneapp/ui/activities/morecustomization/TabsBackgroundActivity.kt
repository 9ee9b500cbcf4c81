/*
 * Lets the user choose an image as the tabs background, stored in preferences under
 * "tabs_background", and previews it behind sample favourites, recents and contacts layouts.
 * Picking starts through pickMedia with AppearanceBackgroundListener, and the cropped result
 * arrives in onActivityResult. That method saves the path, then refreshes the label and the
 * preview. Each updatePreview call shows the next of three samples and schedules
 * TabsBackgroundDelayedTask two seconds later on refreshTimer, which onStop cancels. On back, the
 * value saved when the screen was created is compared with the current one to decide whether to
 * show a dialog.
 */
package com.zenvovo.phoneapp.ui.activities.morecustomization

import app.backup.ActionClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AppearanceBackgroundListener
import app.settings.TabsBackgroundDelayedTask
import app.settings.TabsBackgroundInjectingActivity
import app.settings.TabsBackgroundViewFactory
import app.ui.binding.SmallContactPreviewBinding
import app.ui.binding.SmallFavPreviewBinding
import app.ui.binding.SmallRecentPreviewBinding
import app.ui.binding.TabsBackgroundBinding
import e.f_2
import f0.a_2
import app.handlers.ClickHandler
import app.ui.callbacks.BackupAndDialogCallback
import app.ui.callbacks.ContactsHelper
import app.util.EdgeToEdge
import java.util.Timer
import kotlinx.coroutines.launch
import lf.b_2
import media.MediaHelper
import utils.defaultBackgroundColor
import utils.setVisible
import utils.showGenericError
import utils.showToast

class TabsBackgroundActivity : TabsBackgroundInjectingActivity() {

    /**
     * Must be assigned before onStart, because updatePreview uses it for every sample picture.
     */
    lateinit var contactsHelper: ContactsHelper
    /**
     * NONE skips locking, so the first access happens on one thread; setContentView in onCreate is
     * that first access.
     */
    private val binding: TabsBackgroundBinding by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = TabsBackgroundViewFactory(this)
    )
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    val pickMedia = registerForActivityResult(f_2(), AppearanceBackgroundListener(this))

    /**
     * Holds at most one pending timer; every reschedule cancels the old one first.
     */
    private var refreshTimer: Timer? = null
    /**
     * Chooses the sample layout: 0 favourites, 1 recents, 2 contacts.
     */
    private var tabCycleIndex = 0
    /**
     * Snapshot taken in onCreate; onBackPressed compares against it to detect a change.
     */
    private var savedBackground: String? = null

    /**
     * The three sample arrays are read in parallel by index 0 to 2.
     */
    private val sampleNames = arrayOf("Rohan", "John", "Meera")
    private val sampleLabels = arrayOf("Mobile", "Home", "Work")
    private val sampleIcons = arrayOf(
        R.drawable.ic_diagonal_arrow_right_up_outline,
        R.drawable.ic_diagonal_arrow_left_down_outline,
        R.drawable.ic_corner_left_up_outline
    )

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * A null and an empty stored path both count as no background, so the label reads "select".
     */
    fun updateButtonLabel() {
        val hasBackground = !prefs().inner.getString("tabs_background", null).isNullOrEmpty()
        binding.selectCard.actionLabel.text = getString(if (hasBackground) R.string.change else R.string.select)
    }

    fun updatePreview() {
        // Cancels any pending tick so it cannot fire while the views are being rebuilt.
        refreshTimer?.cancel()
        refreshTimer = null

        val backgroundPath = prefs().inner.getString("tabs_background", null)
        Glide.with(this)
            .load(backgroundPath)
            .centerCrop()
            .into(binding.previewImage)
        // With a stored image the tint colour shows behind it; without one the default background
        // colour is used.
        binding.previewImage.setBackgroundColor(
            if (backgroundPath.isNullOrEmpty()) defaultBackgroundColor(this)
            else a_2.getColor(this, R.color.tabs_bg_tint)
        )
        setVisible(binding.cornerImage,  !backgroundPath.isNullOrEmpty())

        binding.contentContainer.removeAllViews()
        // Wraps the cycle. After the contacts sample the index is 3, so it resets to 0, giving the
        // order 0, 1, 2, 0 and so on.
        if (tabCycleIndex > 2) tabCycleIndex = 0

        // Each call shows the next of the three sample previews
        when (tabCycleIndex) {
            0 -> {
                val favourites = SmallFavPreviewBinding.inflate(layoutInflater)
                val labels = arrayOf(favourites.primaryName, favourites.secondaryName, favourites.tertiaryName)
                val pictures = arrayOf(favourites.firstPicture, favourites.secondPicture, favourites.thirdPicture)
                val actions = arrayOf(favourites.firstType, favourites.secondType, favourites.thirdType)
                for (index in 0..2) {
                    labels[index].text = sampleNames[index]
                    actions[index].text = sampleLabels[index]
                    contactsHelper.loadPicture("", pictures[index], sampleNames[index])
                }
                binding.contentContainer.addView(favourites.root)
            }
            1 -> {
                val recent = SmallRecentPreviewBinding.inflate(layoutInflater)
                val labels = arrayOf(recent.name, recent.name1, recent.name2)
                val pictures = arrayOf(recent.picture, recent.picture1, recent.picture2)
                val actions = arrayOf(recent.type, recent.type1, recent.type2)
                val icons = arrayOf(recent.icon, recent.icon1, recent.icon2)
                for (index in 0..2) {
                    labels[index].text = sampleNames[index]
                    actions[index].text = sampleLabels[index]
                    icons[index].setImageResource(sampleIcons[index])
                    contactsHelper.loadPicture("", pictures[index], sampleNames[index])
                }
                binding.contentContainer.addView(recent.root)
            }
            2 -> {
                val contact = SmallContactPreviewBinding.inflate(layoutInflater)
                val names = arrayOf(contact.primaryName, contact.secondaryName, contact.tertiaryName)
                val pictures = arrayOf(contact.picture, contact.secondaryPicture, contact.tertiaryPicture)
                for (index in 0..2) {
                    names[index].text = sampleNames[index]
                    contactsHelper.loadPicture("", pictures[index], sampleNames[index])
                }
                binding.contentContainer.addView(contact.root)
            }
        }

        // Advances the index so the next call shows the following sample.
        tabCycleIndex++

        refreshTimer?.cancel()
        refreshTimer = null
        // Schedules the next tick 2000 ms from now on a new Timer.
        refreshTimer = Timer().apply { schedule(TabsBackgroundDelayedTask(this@TabsBackgroundActivity), 2000L) }
    }

    /**
     * updatePreview already schedules a timer; it is cancelled and replaced here, so only one
     * stays pending.
     */
    override fun onStart() {
        super.onStart()
        updatePreview()
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer().apply { schedule(TabsBackgroundDelayedTask(this@TabsBackgroundActivity), 2000L) }
    }

    /**
     * Cancels before super.onStop so no scheduled task runs while the activity is stopped.
     */
    override fun onStop() {
        refreshTimer?.cancel()
        refreshTimer = null
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        savedBackground = prefs().inner.getString("tabs_background", null)

        EdgeToEdge.applyInsets(binding.root, true, 53)

        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.tabs_background))
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.arrow_back_fill)
            setNavigationOnClickListener(ActionClickListener(this@TabsBackgroundActivity, 1))
        }

        // Both images get the same bottom corner radius; the preview's shape is built from the
        // corner image's shape.
        val bottomRadius = resources.getDimension(R.dimen.bottom_phone_corner)
        binding.cornerImage.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCornerSize(bottomRadius)
                .setBottomRightCornerSize(bottomRadius)
                .build()
        }
        binding.previewImage.apply {
            shapeAppearanceModel = binding.cornerImage.shapeAppearanceModel.toBuilder()
                .setBottomLeftCornerSize(bottomRadius)
                .setBottomRightCornerSize(bottomRadius)
                .build()
        }
        // Assumes the layout gives the container a LayoutTransition; the 500 ms animates the
        // sample swaps in updatePreview.
        binding.contentContainer.layoutTransition.setDuration(500)

        binding.selectCard.apply {
            clickArea.setOnClickListener(ClickHandler(this@TabsBackgroundActivity, 2))
            title.text = getString(R.string.select_your_background)
            icon.setImageResource(R.drawable.round_wallpaper_24)
        }

        // Sets the initial label from the background already stored.
        updateButtonLabel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, cancelled ones included, so the loading state always ends.
        dismissLoading()
        // 69 is the request code the crop screen is started with
        if (resultCode == RESULT_OK && requestCode == 69) {
            var updatedBackground: String? = null
            // Reads the cropped file's URI from uCrop's output extra.
            val resultUri: Uri? = data!!.getParcelableExtra("com.yalantis.ucrop.OutputUri")
            if (resultUri != null) {
                // lifecycleScope ties the suspend path lookup to the activity's lifecycle.
                lifecycleScope.launch {
                    val savedPath = MediaHelper.resolveImagePath(resultUri)
                    if (savedPath != null) {
                        updatedBackground = savedPath
                        val editor = prefs().inner.edit()
                        // Uses the same key that updateButtonLabel, updatePreview and
                        // onBackPressed read.
                        editor.putString("tabs_background", savedPath)
                        editor.commit()
                        editor.apply()
                        // The label and the preview are refreshed only after the new path is
                        // stored, because both read it back from preferences.
                        updateButtonLabel()
                        showToast(this@TabsBackgroundActivity, getString(R.string.tabs_background_updated))
                        updatePreview()
                    } else showGenericError(this@TabsBackgroundActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Any difference from the snapshot, including null against a path, shows the dialog
        // instead of leaving.
        if (savedBackground != prefs().inner.getString("tabs_background", null)) {
            val configureDialog = BackupAndDialogCallback(this, 2)
            val dialogBuilder = b_2(this, R.style.MaterialAlertDialog_rounded)
            dialogBuilder.a.m = false
            configureDialog.invoke(dialogBuilder)
            dialogBuilder.create().show()
        } else super.onBackPressed()
    }
}
