/*
 * Reuses the photo picker's layout to list videos with the search box hidden, and returns the
 * chosen ones as a parcelable list under VIDEOS_LIST. Every load goes through executeRequest to
 * LoadTrendingVideosCoroutine: once on create, then each time the list reaches its bottom while
 * isLoading is false and the adapter's selection is smaller than maxVideos. The toolbar title is
 * built from the CAT_NAME extra, and maxVideos comes from MAX_VIDEOS, default 10.
 */
package com.zenvovo.phoneapp.modules.pexels.ui.activities

import app.ui.adapter.VideoCategoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.zenvovo.phoneapp.R
import app.backup2.PexelsVideoCache
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import databinding.PexelPhotoPickerBinding
import app.util.EdgeToEdge
import kotlinx.coroutines.launch
import app.pexels.picker.LoadTrendingVideosCoroutine
import app.pexels.picker.VideoPickerActivityBase
import app.contacts.viewmodel.PexelVideoViewModel
import utils.hide
import utils.show

// The Pexels videos of the category's name, to pick up to MAX_VIDEOS of them (same screen as PexelPhotoPicker)
class PexelVideoPicker : VideoPickerActivityBase() {

    /**
     * Created lazily by viewModels() and kept across configuration changes for this activity.
     */
    val viewModel: PexelVideoViewModel by viewModels()
    var viewModelHolder: PexelsVideoCache? = null

    lateinit var binding: PexelPhotoPickerBinding

    var adapter: VideoCategoryAdapter? = null
    /**
     * The scroll listener reads this so that no second request starts while it is true.
     */
    var isLoading = false
    /**
     * Nothing here resets it, since there is no search to restart.
     */
    var page = 1
    var focusedIndex = -1
    val selectedVideos = ArrayList<Videos>()

    var categoryName = ""
    var maxVideos: Int = 10

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_SELECTED_VIDEOS = "VIDEOS_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyAppTheme()

        // inflate view using its binding
        binding = PexelPhotoPickerBinding
            .inflate(layoutInflater)

        setContentView(binding.root)

        EdgeToEdge.applyEdgeToEdge(binding.root)

        // Read category name and max videos from intent
        categoryName = intent?.getStringExtra("CAT_NAME").orEmpty()
        // The Elvis fallback covers a null intent; getIntExtra's default covers a missing extra.
        maxVideos = intent?.getIntExtra("MAX_VIDEOS", 10) ?: 10

        setupToolbar(
            binding.tl.toolbar,
            getString(R.string.select_videos, categoryName)
        )
        binding.searchInput.hide()  // the videos are those of the category's name

        binding.clearSelection.setOnClickListener {
            adapter?.clearSelection()
            updateDoneButton()
        }
        // Falls back to an empty list when no adapter exists yet.
        binding.doneSelection.setOnClickListener {
            setResult(RESULT_OK, Intent().also { intent ->
                intent.putParcelableArrayListExtra(EXTRA_SELECTED_VIDEOS, adapter?.selectedVideos() ?: ArrayList())
            })
            finish()
        }

        // More videos at the end of the list, unless loading or the selection is full (VideoPickerLauncher's rule)
        binding.customPhotosList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For example, with maxVideos 10 and 10 videos selected, reaching the bottom loads
                // nothing more.
                if (!recyclerView.canScrollVertically(1) && !isLoading && (adapter?.selection?.size() ?: 0) < maxVideos)
                    lifecycleScope.launch { executeRequest() }
            }
        })

        // The first load runs as soon as the views and listeners are in place.
        lifecycleScope.launch {
            executeRequest()
        }
    }

    /**
     * Update done button state + count
     */
    fun updateDoneButton() {
        // A selection of 1 or more shows the counted label and the selection bar; 0 shows the
        // plain label and hides the bar.
        val hasSelection = (adapter?.selection?.size() ?: DEFAULT_VALUE) >= 1
        binding.doneSelection.text =
            if(hasSelection)getString(R.string.done_with_count, (adapter?.selection?.size() ?: DEFAULT_VALUE))
            else getString(R.string.done)

        val transition: Transition = AutoTransition()
        transition.duration = 200L
        transition.addTarget(binding.selectionLayout)
        // The transition is begun before the visibility change so that only selectionLayout
        // animates, over 200 ms.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.selectionLayout.visibility = if(hasSelection) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the photo picker, this takes no flag, so the first load and later loads make the same
     * call.
     */
    suspend fun executeRequest() = LoadTrendingVideosCoroutine(this).run()

    fun showLoading() = findViewById<ProgressBar>(R.id.progressBar).show()

}
