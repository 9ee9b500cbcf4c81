package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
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
import app.callbacks.ButtonClickListener
import app.callbacks.ClickActionListener
import app.callbacks.CategoryTypeChangeListener
import app.callbacks.PexelsResultCallback
import callbacks.PickMultipleMediaCallback
import app.callbacks.RemoveCategoryClickListener
import app.callbacks.ScrollToBottomRunnable
import app.callbacks.ViewClickListener
import app.contacts.viewmodel.PrimaryRepoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CategoriesBinding
import dialogs.AlertDialogBuilder
import extensions.genTrimmedText
import extensions.hide
import extensions.logDebug
import extensions.show
import extensions.showToast
import app.listeners.MultiClickListener
import app.ui.sheets.UnsplashGalleryBs.UnsplashAction
import app.ui.sheets.UnsplashGalleryBs.UnsplashActionListener
import trial.isTrialLocked
import util.edgeToEdge
import util.hideSoftKeyboard
import app.viewmodel.CategoryViewModel

/**
 * This class handles the formatted collecting of the following inputs from the used
 * - Category Name
 * - The image of the category
 *
 * The layout for the corresponding class is present at :: [R.layout.activity_add_categories]
 */

@AndroidEntryPoint
class AddCategories : BaseActivity(), UnsplashActionListener {

    lateinit var binding: CategoriesBinding
    var actAsPicker =
        false     //set when launched as a picker

    val repoViewModel: PrimaryRepoViewModel by viewModels()
    val categoryViewModel: CategoryViewModel by viewModels()

    val imagePaths: ArrayList<String> = ArrayList()
    val selectedImages: ArrayList<String> = ArrayList()

    val categoryImageDetails = CategoryImageDetails()
    val pexelPhotoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PexelsResultCallback(this)
    )

    val pickMultipleMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        PickMultipleMediaCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.edgeToEdge(top = true)

        actAsPicker = intent?.getBooleanExtra("ACT_AS_PICKER", false) ?: false

        binding.tl.toolbar.title = getString(R.string.new_category)
        setSupportActionBar(binding.tl.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.radioGroup.setOnCheckedChangeListener(
            CategoryTypeChangeListener(
                this
            )
        )

        binding.addCategory.setOnClickListener(ButtonClickListener(this, 0))

        categoryViewModel.categoriesRepo.obretiaCategories?.observe(
            this,
            Observer(AddCategoriesNameCollector(this))
        )

        binding.addImageMain.setOnClickListener(ClickActionListener(this, 0))
        populateImages()
    }

    override fun onActionSelected(action: UnsplashAction) {

        when (action) {
            is UnsplashAction.UnsplashPickAction -> {
                val intent = Intent(this, PexelPhotoPicker::class.java)
                intent.putExtra(
                    "CAT_NAME",
                    getCategoryName()
                )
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

        if (actAsPicker) {
            showToast(getString(R.string.added))
            finish()
            return
        }

        val configureDialog = AddCategoryDialogLambda(this)
        val builder = AlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        builder.setCancelable(false)
        configureDialog.invoke(builder)
        builder.create().show()
    }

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

        val addHolder =
            layoutInflater.inflate(R.layout.add_imag_layout, null)
        addHolder.findViewById<FrameLayout>(R.id.addImage)
            .setOnClickListener(MultiClickListener(this, 1))
        addHolder.layoutParams = params

        for (uriString in selectedImages) {
            logDebug("image - $uriString")

            val imageHolder = layoutInflater.inflate(R.layout.review_image_layout, null, true)
            val showImage = imageHolder.findViewById<ImageView>(R.id.image)
            val removeImage = imageHolder.findViewById<ImageView>(R.id.remove_attachment)
            imageHolder.layoutParams = params

            showImage.setOnClickListener(ViewClickListener(0, this, uriString))
            removeImage.setOnClickListener(
                RemoveCategoryClickListener(
                    this,
                    uriString,
                    imageHolder,
                    animation,
                    addHolder
                )
            )

            glide().applyDefaultRequestOptions(
                RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(16)))
            ).load(uriString).into(showImage)

            binding.imageLayout.addView(imageHolder)
        }

        if (selectedImages.size > 0) {
            hide(binding.addImageMain)
            binding.imageLayout.addView(addHolder)
        } else show(binding.addImageMain)

        binding.horizontalScrollView.post(ScrollToBottomRunnable(this))
    }

    fun getCategoryName(): String {
        return binding.categoryName.genTrimmedText()
    }

    // Swaps the add button for the progress bar and shows the optional message
    fun finishLoading(title: String?) {
        hideSoftKeyboard(this)
        hide(binding.addCategory)
        show(binding.progress)
        if (title?.isNotEmpty() == true)
            showToast(title)
    }

    fun isLimitReached(): Boolean {
        val reached = isTrialLocked() && joltHelpers().getBoolean("limit_users_after_trial")
        if (reached) showAlert(R.string.you_cant_create_cat, null)
        return reached
    }

}
