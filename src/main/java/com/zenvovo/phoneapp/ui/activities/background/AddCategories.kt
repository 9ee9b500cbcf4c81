/*
 * Collects a new category's name and images, then saves it. Images come either from the Pexels
 * picker or from the system photo picker, through the sheet opened by addImageMain, and the helper
 * classes given this activity fill selectedImages. populateImages redraws the thumbnail strip from
 * selectedImages. saveCategory checks the input in a fixed order, then shows the progress bar,
 * which also acts as its busy flag. It then either fetches random photos for the name or builds a
 * custom Categories record on the IO dispatcher. finishOrShowDialog chooses between closing the
 * activity and showing a dialog, based on actAsPicker.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.backup2.TrialManager
import app.cache.CacheDirectories
import app.util.EdgeToEdge
import app.util.hideSoftKeyboard
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.data.model.Categories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker
import ui.base.BaseActivity
import app.callbacks.AddCategoriesNameCollector
import app.callbacks.AddCategoryDialogLambda
import app.callbacks.CustomCategorySaver
import app.callbacks.CategoryTypeChangeListener
import app.callbacks.PexelsResultCallback
import app.callbacks.RandomPhotosLoader
import app.callbacks.RemoveCategoryClickListener
import app.callbacks.ScrollToBottomRunnable
import app.contacts.viewmodel.PexelPhotoViewModel
import app.ui.binding.CategoriesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.getTrimmedText
import utils.ViewUtils.hide
import utils.logDebug
import utils.ViewUtils.show
import utils.showToast
import app.ui.sheets.UnsplashGalleryBs
import app.ui.sheets.UnsplashGalleryBs.UnsplashAction
import app.ui.sheets.UnsplashGalleryBs.UnsplashActionListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import utils.ViewUtils
import app.viewmodel.CategoryViewModel

/**
 * This class handles the formatted collecting of the following inputs from the used
 * - Category Name
 * - The image of the category
 *
 * The layout for the corresponding class is present at :: [R.layout.activity_add_categories]
 */

class AddCategories : BaseActivity(), UnsplashActionListener {

    lateinit var binding: CategoriesBinding
    var actAsPicker =
        false     //set when launched as a picker

    val repoViewModel: PexelPhotoViewModel by viewModels()
    val categoryViewModel: CategoryViewModel by viewModels()

    val imagePaths: ArrayList<String> = ArrayList()
    /**
     * Holds the chosen images as strings, either web URLs or local file paths; populateImages
     * draws one thumbnail for each entry, in order.
     */
    val selectedImages: ArrayList<String> = ArrayList()

    val categoryImageDetails = CategoryImageDetails()
    @JvmField val categoryNames: ArrayList<String> = ArrayList()   // the names taken, which a new category may not reuse
    val pexelPhotoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PexelsResultCallback(this)
    )

    val pickMultipleMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        { uris -> if (uris.isNotEmpty()) lifecycleScope.launch { PickMultipleMediaCoroutine(this@AddCategories, uris).invoke(this) } }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root)

        // A missing intent or extra leaves the activity in normal mode.
        actAsPicker = intent?.getBooleanExtra("ACT_AS_PICKER", false) ?: false

        binding.tl.toolbar.title = getString(R.string.new_category)
        setSupportActionBar(binding.tl.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.radioGroup.setOnCheckedChangeListener(
            CategoryTypeChangeListener(
                this
            )
        )

        binding.addCategory.setOnClickListener { saveCategory() }

        // If the repository returns null, nothing is observed, so categoryNames stays empty and
        // saveCategory finds no duplicate names.
        categoryViewModel.repo.getObretiaCategories()?.observe(
            this,
            Observer { AddCategoriesNameCollector(this).invoke(it) }
        )

        binding.addImageMain.setOnClickListener {
            UnsplashGalleryBs(this).show(supportFragmentManager, "choose_where")
        }
        populateImages()
    }

    override fun onActionSelected(action: UnsplashAction) {

        when (action) {
            is UnsplashAction.UnsplashPickAction -> {
                val intent = Intent(this, PexelPhotoPicker::class.java)
                // Passes the category name as typed, so it may be empty if the user has not
                // entered one yet.
                intent.putExtra(
                    "CAT_NAME",
                    getCategoryName()
                )
                // Sends 30 under MAX_PHOTOS along with the name.
                intent.putExtra("MAX_PHOTOS", 30)
                pexelPhotoPickerLauncher.launch(intent)
            }

            else -> {
                pickMultipleMedia.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun finishOrShowDialog() {

        // In picker mode the activity confirms with a toast and closes rather than showing the
        // dialog.
        if (actAsPicker) {
            showToast(getString(R.string.added))
            finish()
            return
        }

        val configureDialog = AddCategoryDialogLambda(this)
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        // The dialog can't be dismissed with back or by tapping outside it.
        builder.setCancelable(false)
        configureDialog.invoke(builder)
        builder.create().show()
    }

    /**
     * Reverses finishLoading by hiding the progress bar and showing the add button, which ends the
     * busy state that saveCategory checks.
     */
    fun refreshLayout() {
        hideSoftKeyboard(this)
        hide(binding.progress)
        show(binding.addCategory)
    }

    fun populateImages() {

        val animation =
            AnimationUtils.loadAnimation(
                this,
                R.anim.zoomout
            )

        // The strip is rebuilt from scratch on each call, so removed images disappear and kept
        // ones are not added twice.
        binding.imageLayout.removeAllViews()

        val params = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.review_imageview_width).toInt(),
            resources.getDimension(R.dimen.review_imageview_height).toInt()
        )
        params.setMargins(
            resources.getDimension(R.dimen.margin_small_img).toInt(),
            0,
            resources.getDimension(R.dimen.margin_small_img).toInt(),
            0
        )

        // A trailing add tile that reopens the source sheet by clicking addImageMain.
        val addHolder =
            layoutInflater.inflate(R.layout.add_imag_layout, null)
        addHolder.findViewById<FrameLayout>(R.id.addImage)
            .setOnClickListener { binding.addImageMain.callOnClick() }
        addHolder.layoutParams = params

        for (uriString in selectedImages) {
            logDebug("image - $uriString")

            val imageHolder = layoutInflater.inflate(R.layout.review_image_layout, null, true)
            val showImage = imageHolder.findViewById<ImageView>(R.id.image)
            val removeImage = imageHolder.findViewById<ImageView>(R.id.remove_attachment)
            imageHolder.layoutParams = params

            removeImage.setOnClickListener(
                RemoveCategoryClickListener(
                    this,
                    uriString,
                    imageHolder,
                    animation,
                    addHolder
                )
            )

            // RoundedCorners takes pixels, so thumbnails get a 16 px radius after being
            // center-cropped.
            glideApp.applyDefaultRequestOptions(
                RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(16)))
            ).load(uriString).into(showImage)

            binding.imageLayout.addView(imageHolder)
        }

        // With one or more images, the large add button is hidden and the small tile goes after
        // the last thumbnail. With none, the tile is not added and the large button is shown
        // again.
        if (selectedImages.size > 0) {
            hide(binding.addImageMain)
            binding.imageLayout.addView(addHolder)
        } else show(binding.addImageMain)

        // Posting runs the scroll after the views added above have been laid out.
        binding.horizontalScrollView.post(ScrollToBottomRunnable(this))
    }

    fun getCategoryName(): String {
        return binding.categoryName.getTrimmedText()
    }

    // Swaps the add button for the progress bar and shows the optional message
    fun finishLoading(title: String?) {
        hideSoftKeyboard(this)
        hide(binding.addCategory)
        show(binding.progress)
        // A null or empty title shows no toast; saveCategory passes "" for this reason.
        if (title?.isNotEmpty() == true)
            showToast(title)
    }

    fun isLimitReached(): Boolean {
        // Both conditions must hold. Because the pro dialog is shown as a side effect,
        // saveCategory checks this only after the name checks pass.
        val reached = TrialManager.isTrialLocked() && JoltConfigValues.getBoolean("limit_users_after_trial")
        if (reached) showProDialog(R.string.you_cant_create_cat, null)
        return reached
    }

    // The add button (a branch of the listener group app/callbacks/ButtonClickListener): a random category takes
    // photos of its name from Pexels; a custom one holds the chosen images
    fun saveCategory() {
        hideSoftKeyboard(this)
        val name = getCategoryName()
        val paths = selectedImages
        // A visible progress bar means a save is already running; the returns below stop a second
        // tap from launching another job.
        val isBusy = binding.progress.visibility == View.VISIBLE
        // Branches are checked from top to bottom: empty name, then duplicate name, then limit,
        // then type. The random type needs no images, so the empty-images check applies only to a
        // custom category.
        when {
            name.isEmpty() -> {
                binding.categoryName.requestFocus()
                showSimpleSnackbar(this, getString(R.string.enter_category_name))
            }
            // Stored names are trimmed and compared without case, so a stored "Cats " blocks a new
            // "cats".
            categoryNames.any { it.trim().equals(getCategoryName(), ignoreCase = true) } -> {
                showSimpleSnackbar(this, getString(R.string.category_already_exists, getCategoryName()))
            }
            isLimitReached() -> {}
            binding.radioGroup.checkedRadioButtonId == R.id.randomRadioButton -> {
                if (isBusy) return
                finishLoading("")
                val categoryName = getCategoryName()
                // The maximum photo count for a random category comes from remote config and is
                // read on the main thread before the IO work starts.
                val limit = JoltConfigValues.getRandomCategoryMax()
                // Loading runs on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    RandomPhotosLoader(this@AddCategories, categoryName, limit).load()
                }
            }
            paths.isEmpty() -> {
                showSimpleSnackbar(this, getString(R.string.no_images_selected))
            }
            else -> {
                if (isBusy) return
                val categoryName = getCategoryName()
                finishLoading("")

                val paths1 = mutableListOf<String>()
                paths.forEach { path ->
                    if (ViewUtils.isValidUrl(path.trim())) {
                        paths1.add(path.trim())
                    } else {
                        // A picked file moves into the category's folder
                        val sourceFile = File(path)
                        // The target folder depends on the category name. A file keeps its own
                        // name inside that folder.
                        val destinationDir = File(CacheDirectories.getCategoryCacheDirectory(categoryName))
                        val destinationFile = File(destinationDir, sourceFile.name)
                        // The folder must exist before renameTo can move a file into it.
                        destinationDir.mkdirs()
                        // If the move fails but a file with that name is already in the folder,
                        // that file is used. If both fail, the image is left out of the category.
                        if (sourceFile.renameTo(destinationFile) || destinationFile.exists()) paths1.add(destinationFile.absolutePath)
                    }
                }
                // The default separator is ", ", so the paths "a" and "b" become "a, b".
                val images = paths1.joinToString()
                val category = Categories(category_images = images, category_name = categoryName)
                category.category_owner = "category_owner_user"
                category.category_type = "category_custom"
                lifecycleScope.launch(Dispatchers.IO) {
                    // Saving also runs on the IO dispatcher, using the record built above with its
                    // owner and type set.
                    CustomCategorySaver(this@AddCategories, category)()
                }
            }
        }
    }

}
