package com.zenvovo.phoneapp.ui.activities.background

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.VideoAddOrViewAction
import app.ui.adapter.AddCategoriesVideosAdapter
import app.ui.binding.AddCategoriesVideosBinding
import app.util.EdgeToEdge
import app.util.hideSoftKeyboard
import app.util.showSimpleSnackbar
import app.viewmodel.CategoryViewModel
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseActivity
import utils.ViewUtils.hide
import utils.ViewUtils.show
import utils.getTrimmedText
import utils.showToast

/**
 * A new category of Pexels videos (the video choice of CategoryOptionSheet): its name and the videos picked in
 * [PexelVideoPicker], saved as a custom category whose videos are then downloaded (CategoriesRepo).
 */
class AddCategoriesVideos : BaseActivity() {

    lateinit var binding: AddCategoriesVideosBinding
    val categoryViewModel: CategoryViewModel by viewModels()

    val selectedVideos = ArrayList<Videos>()
    val existingCategories = ArrayList<String>()   // the names taken, which a new category may not reuse
    var adapter: AddCategoriesVideosAdapter? = null

    // The picked videos join the chosen ones, up to 10
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getParcelableArrayListExtra<Videos>(PexelVideoPicker.EXTRA_SELECTED_VIDEOS)
        if (result.resultCode == RESULT_OK && !picked.isNullOrEmpty()) {
            selectedVideos.addAll(picked.take(10 - selectedVideos.size))
            updateTags(listOf("CAT_ADD") + getImagePaths())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCategoriesVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root)

        binding.tl.toolbar.title = getString(R.string.new_category)
        setSupportActionBar(binding.tl.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.videosList.layoutManager = GridLayoutManager(this, 3)
        adapter = AddCategoriesVideosAdapter(this, listOf("CAT_ADD"), glideApp, VideoAddOrViewAction(this))
        binding.videosList.adapter = adapter

        categoryViewModel.repo.getObretiaCategories()?.observe(this, Observer { categories ->
            existingCategories.clear()
            existingCategories.addAll(categories.map { it.category_name })
        })

        // The add button (VideoClickListener's branch for this screen)
        binding.saveButton.setOnClickListener {
            hideSoftKeyboard(this)
            val name = getCategoryName()
            when {
                name.isEmpty() -> {
                    binding.categoryNameInput.requestFocus()
                    showSimpleSnackbar(this, getString(R.string.enter_category_name))
                }
                existingCategories.any { it.trim().equals(name, ignoreCase = true) } ->
                    showSimpleSnackbar(this, getString(R.string.category_already_exists, name))
                selectedVideos.isEmpty() -> showSimpleSnackbar(this, getString(R.string.no_videos_selected))
                else -> saveCategory("category_custom", selectedVideos)
            }
        }
    }

    fun getCategoryName(): String = binding.categoryNameInput.getTrimmedText()

    // The chosen videos' thumbnails, as the list shows them
    fun getImagePaths(): List<String> = selectedVideos.map { it.getVideoThumbnail() }

    fun updateTags(tags: List<String>) {
        adapter?.categories = tags
        adapter?.notifyDataSetChanged()
    }

    // Saves the category of the videos' links; saving queues their download into the category's folder
    fun saveCategory(type: String, videos: List<Videos>) {
        if (binding.progressBar.visibility == View.VISIBLE) return
        hide(binding.saveButton)
        show(binding.progressBar)
        val category = Categories(category_images = videos.mapNotNull { it.videoForCategory.link }.joinToString(),
            category_name = getCategoryName())
        category.category_owner = "category_owner_user"
        category.category_type = type
        lifecycleScope.launch(Dispatchers.IO) {
            categoryViewModel.repo.addObretiaCategorie(category)
            withContext(Dispatchers.Main) {
                showToast(getString(R.string.added))
                finish()
            }
        }
    }
}
