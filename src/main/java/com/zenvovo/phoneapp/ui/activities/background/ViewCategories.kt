package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.cache.CacheDirectories
import app.callbacks.PexelsPhotoLinkOpener
import app.callbacks.PexelsVideoLinkOpener
import app.callbacks.SaveCategoryImageCoroutine
import app.callbacks.UnsplashLinkOpener
import app.callbacks.ViewCategoriesBase
import app.callbacks.ViewCategoriesClickListener
import app.incallui.callbacks.ViewCategoriesHandler
import app.ui.adapter.CategoryImageAdapter
import app.ui.sheets.UnsplashGalleryBs.UnsplashAction
import app.ui.sheets.UnsplashGalleryBs.UnsplashActionListener
import app.util.showSimpleSnackbar
import app.viewmodel.CategoryViewModel
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.CategoryImageDetails
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker
import databinding.ViewCategoriesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import filters.MediaFilters
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaImporter
import unnamed.MainThreadAltClickListener
import utils.applyInsets
import utils.toImageId

// A category's own screen: its downloaded images (as CategoriesRepo/DownloadWork keep them), opened from a category's
// "View category"; the add button adds Pexels photos, gallery images or Pexels videos, the chosen images are deleted.
class ViewCategories : ViewCategoriesBase(), UnsplashActionListener {
    @Inject
    lateinit var unsplashDetails: CategoryPhotoCache
    @Inject
    lateinit var pexelsPhotoDetails: PexelsPhotoCache
    @Inject
    lateinit var pexelsDetails: PexelsVideoCache

    lateinit var binding: ViewCategoriesBinding
    var selectedCategory: Categories? = null
    var adapter: CategoryImageAdapter? = null
    val viewModel: CategoryViewModel by viewModels()
    val imageDetails = CategoryImageDetails()

    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ViewCategoriesHandler(this))
    val videoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onVideosPicked)
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) {
            lifecycleScope.launch { processUris(uris) }
        }
    }

    // The category's links, a copy to change and set back with setCategoryImages
    val categoryImages: ArrayList<String> get() = ArrayList(selectedCategory?.imageList ?: emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets()
        selectedCategory = intent?.getSerializableExtra("category") as Categories?
        val category = selectedCategory ?: return finish()
        setupToolbar(binding.tl.toolbar, category.category_name)
        adapter = CategoryImageAdapter(this, ArrayList(), this, UnsplashLinkOpener(this),
            PexelsPhotoLinkOpener(this), PexelsVideoLinkOpener(this), unsplashDetails, pexelsPhotoDetails, pexelsDetails)
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        binding.imageList.adapter = adapter
        binding.addImages.setOnClickListener(ViewCategoriesClickListener(this, 0))
        updateUi()
        viewModel.repo.getObretiaCategories()?.observe(this) { categoriesList ->
            // Pick the refreshed copy of the currently shown category
            var match: Categories? = null
            for (category in categoriesList!!) {
                if (category.auto_id == selectedCategory!!.auto_id) {
                    match = category
                    break
                }
            }
            if (match != null) {
                selectedCategory = match
                updateUi()
            }
        }
    }

    // Lists the category's downloaded images anew; choosing ends
    fun updateUi() {
        val adapter = adapter ?: return
        val name = selectedCategory?.category_name ?: return
        adapter.paths = ArrayList(File(CacheDirectories.getCategoryCacheDirectory(name)).listFiles()
            ?.filter(MediaFilters.isMedia)?.sortedBy { it.name }?.map { it.absolutePath } ?: emptyList())
        adapter.showAttribution = false
        adapter.selectedItems.clear()
        adapter.notifyDataSetChanged()
        invalidateOptionsMenu()
    }

    // A long press starts choosing images; a tap then ticks one, otherwise it opens the image full screen
    fun dispatch(state: CategoryImageAdapter.ViewState) {
        val adapter = adapter ?: return
        val position = when (state) {
            is CategoryImageAdapter.ViewState.Selected -> state.value
            is CategoryImageAdapter.ViewState.Unselected -> state.value.also { adapter.showAttribution = true; invalidateOptionsMenu() }
        }
        if (position < 0) return
        if (adapter.showAttribution) {
            if (adapter.selectedItems[position, false]) adapter.selectedItems.delete(position) else adapter.selectedItems.put(position, true)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            // FullscreenImageViewer, started by its class name
            startActivity(Intent().setClassName(this, "com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer")
                .putExtra("CAT_NAME", selectedCategory?.category_name).putStringArrayListExtra("images", adapter.paths)
                .putExtra("start_position", position))
        }
    }

    // While choosing, the toolbar offers to delete the chosen images
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (adapter?.showAttribution == true) menuInflater.inflate(R.menu.delete_log, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.deleteSelected) return super.onOptionsItemSelected(item)
        if (adapter?.selectedItems?.size() ?: 0 > 0) confirmDelete()
        return true
    }

    fun confirmDelete() {
        val view = this
        val bt = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        bt.setTitle(view.getString(R.string.delete_selected))
        val categoryImageAdapter = view.adapter
        val size = if (categoryImageAdapter != null) categoryImageAdapter.selectedItems.size() else null
        bt.setMessage(view.getString(R.string.delete_selected_from_cat, size))
        val cancelText = view.getString(R.string.cancel)
        bt.setNegativeButton(cancelText, null)
        bt.setPositiveButton(
            view.getString(R.string.delete),
            MainThreadAltClickListener { deleteSelected() },
        )
        bt.create().show()
    }

    // Deletes the chosen images' files and takes their links out of the category
    fun deleteSelected() {
        val adapter = adapter ?: return
        val chosen = adapter.paths.filterIndexed { position, _ -> adapter.selectedItems[position, false] }
        chosen.forEach { File(it).delete() }
        val names = chosen.map { File(it).name }
        setCategoryImages(categoryImages.filterNot { File(it).name in names || CacheDirectories.buildCacheFileName(it.toImageId()) in names })
        refreshCategory()
        updateUi()
    }

    override fun onActionSelected(action: UnsplashAction) {
        when (action) {
            is UnsplashAction.UnsplashPickAction -> photoPickerLauncher.launch(Intent(this, PexelPhotoPicker::class.java)
                .putExtra("CAT_NAME", selectedCategory?.category_name).putExtra("MAX_PHOTOS", 30))
            else -> galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    // The add button waits while picked media come in
    fun beginPhotoImport() {
        binding.addImages.isEnabled = false
    }

    fun finishPhotoImport() {
        binding.addImages.isEnabled = true
    }

    fun setCategoryImages(images: List<String>) {
        selectedCategory?.category_images = images.joinToString(",")
    }

    // Saves the category's images, which queues the download of the new ones
    fun refreshCategory() {
        lifecycleScope.launch { SaveCategoryImageCoroutine(this@ViewCategories).invoke() }
    }

    // Gallery images: copied into the category's folder and added to it
    suspend fun processUris(uris: List<Uri>) {
        beginPhotoImport()
        val images = categoryImages
        val folder = File(CacheDirectories.getCategoryCacheDirectory(selectedCategory?.category_name ?: return))
        withContext(Dispatchers.IO) {
            MediaImporter.importUris(this@ViewCategories, uris).map(::File).forEach { picked ->
                val target = File(folder.apply { mkdirs() }, picked.name)
                if (picked.renameTo(target)) images.add(target.absolutePath)
            }
        }
        finishPhotoImport()
        setCategoryImages(images)
        refreshCategory()
    }

    // The Pexels videos picked for a video category
    fun onVideosPicked(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Get selected videos from result
            val selectedVideos = result.data
                ?.getParcelableArrayListExtra<Videos>("VIDEOS_LIST")

            if (!selectedVideos.isNullOrEmpty()) {
                // Add video URLs to the grid
                utils.ViewUtils.log("Total videos received : ${selectedVideos.size}")
                val videoList = categoryImages

                // Get current image list of the category
                val currentList = selectedCategory?.imageList ?: emptyList()

                // Extract links from selected videos
                val newVideoLinks = selectedVideos.map { video ->
                    video.videoForCategory?.link ?: ""
                }

                val currentSize = currentList.size

                // Try adding all new videos
                val combinedSize = videoList.size + newVideoLinks.size

                if (combinedSize <= 10) {
                    // No limit breach, add all videos directly
                    videoList.addAll(newVideoLinks)

                } else {
                    // Limit breached, add only as many as can fit
                    val allowedToAdd = 10 - currentSize
                    videoList.addAll(newVideoLinks.take(allowedToAdd))
                    showSimpleSnackbar(this, getString(R.string.adding_just_videos, allowedToAdd, 10))
                }

                setCategoryImages(videoList)
                refreshCategory()
            }
        }
    }
}
