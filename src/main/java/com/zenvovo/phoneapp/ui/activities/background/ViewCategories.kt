package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.cache.CacheDirectories
import app.callbacks.PexelsPhotoLinkOpener
import app.callbacks.PexelsVideoLinkOpener
import app.callbacks.UnsplashLinkOpener
import app.callbacks.ViewCategoriesBase
import app.ui.adapter.CategoryImageAdapter
import com.zenvovo.phoneapp.data.model.Categories
import databinding.ViewCategoriesBinding
import filters.MediaFilters
import java.io.File
import javax.inject.Inject
import utils.applyInsets

// A category's own screen: its downloaded images (as CategoriesRepo/DownloadWork keep them), opened from a category's "View category".
class ViewCategories : ViewCategoriesBase() {
    @Inject
    lateinit var unsplashDetails: CategoryPhotoCache
    @Inject
    lateinit var pexelsPhotoDetails: PexelsPhotoCache
    @Inject
    lateinit var pexelsDetails: PexelsVideoCache

    lateinit var binding: ViewCategoriesBinding
    var selectedCategory: Categories? = null
    var adapter: CategoryImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets()
        selectedCategory = intent?.getSerializableExtra("category") as Categories?
        val category = selectedCategory ?: return finish()
        setupToolbar(binding.tl.toolbar, category.category_name)
        val images = File(CacheDirectories.getCategoryCacheDirectory(category.category_name)).listFiles()
            ?.filter(MediaFilters.isMedia)?.sortedBy { it.name }?.map { it.absolutePath } ?: emptyList()
        adapter = CategoryImageAdapter(this, ArrayList(images), this, UnsplashLinkOpener(this),
            PexelsPhotoLinkOpener(this), PexelsVideoLinkOpener(this), unsplashDetails, pexelsPhotoDetails, pexelsDetails)
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        binding.imageList.adapter = adapter
    }

    // A long press starts choosing images; a tap then ticks one, otherwise it opens the image full screen
    fun dispatch(state: CategoryImageAdapter.ViewState) {
        val adapter = adapter ?: return
        val position = when (state) {
            is CategoryImageAdapter.ViewState.Selected -> state.value
            is CategoryImageAdapter.ViewState.Unselected -> state.value.also { adapter.showAttribution = true }
        }
        if (position < 0) return
        if (adapter.showAttribution) {
            adapter.selectedItems.put(position, !adapter.selectedItems[position, false])
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        } else {
            // FullscreenImageViewer waits in pending/ (README): started by its class name
            startActivity(Intent().setClassName(this, "com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer")
                .putExtra("CAT_NAME", selectedCategory?.category_name).putStringArrayListExtra("images", adapter.paths)
                .putExtra("start_position", position))
        }
    }
}
