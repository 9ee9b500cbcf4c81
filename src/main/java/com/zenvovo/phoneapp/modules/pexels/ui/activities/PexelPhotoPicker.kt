/*
 * Shows a two-column grid of Pexels photos for a search term, lets the user pick some, and returns
 * them as a parcelable list under PHOTOS_LIST. The term starts as the CAT_NAME extra, and
 * maxPhotos (default 30) comes from MAX_PHOTOS and is passed to the adapter. All loading goes
 * through executeRequest to LoadPhotosCoroutine: once on create, again when the grid reaches its
 * bottom, and with loadAsInitial after a 400 ms typing pause changes the query. Loaded lists reach
 * the grid through submitPhotos, which builds the adapter the first time and diffs into it
 * afterwards.
 */
package com.zenvovo.phoneapp.modules.pexels.ui.activities

import app.ui.adapter.PexelPhotoAdapter
import app.ui.adapter.PexelsDiffCallback
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import app.backup2.PexelsPhotoCache
import databinding.PexelPhotoPickerBinding
import app.util.EdgeToEdge
import utils.ViewUtils
import utils.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.widget.ProgressBar
import app.pexels.picker.LoadPhotosCoroutine
import app.pexels.picker.PhotoClickHandler
import app.pexels.picker.PhotoPickerActivityBase
import app.contacts.viewmodel.PexelPhotoViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

class PexelPhotoPicker : PhotoPickerActivityBase() {

    /**
     * Created lazily on first access by viewModels(), scoped to this activity and kept across
     * configuration changes.
     */
    val viewModel: PexelPhotoViewModel by viewModels()

    lateinit var binding: PexelPhotoPickerBinding
    var viewModelHolder: PexelsPhotoCache? = null

    var adapter: PexelPhotoAdapter? = null
    var searchJob: Job? = null
    /**
     * Starts at 1 and is set back to 1 whenever the search query changes.
     */
    var page = 1
    var focusedIndex = -1
    /**
     * The scroll listener reads this so that reaching the bottom starts no second request while it
     * is true.
     */
    var isLoading = false

    /**
     * Holds the query last acted on; the text watcher compares against it, so an edit that trims
     * to the same text does not reload.
     */
    var searchQuery = ""
    var categoryName = ""
    var maxPhotos = 30
    /**
     * Emptied on every query change; the done button reads the adapter's selection instead.
     */
    val selectedPhotos = ArrayList<PexelsPhoto>()


    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_SELECTED_PHOTOS = "PHOTOS_LIST"

        // On the first call the list has no adapter, so it gets a 2-column grid and a new adapter
        // built from this list and maxPhotos. The click lambda opens the photographer's URL (an
        // empty string if null) for OPEN_PROFILE and the Pexels site for any other type. Later
        // calls keep that adapter.
        @JvmStatic
        fun submitPhotos(activity: PexelPhotoPicker, photos: List<PexelsPhoto>) {
            val rv = activity.binding.customPhotosList
            if (rv.adapter == null) {
                rv.layoutManager = GridLayoutManager(activity, 2)
                val wideAdapter = PexelPhotoAdapter(
                    activity,
                    activity.maxPhotos,
                    photos,
                    { type, photo ->
                        ViewUtils.openUrl(activity, if (type == "OPEN_PROFILE") photo.photographerUrl ?: "" else "https://www.pexels.com")
                    },
                    PhotoClickHandler(activity, photos)
                )
                activity.adapter = wideAdapter
                rv.adapter = wideAdapter
            } else {
                // update the existing adapter with a diff
                activity.adapter?.let { adapter ->
                    val callback = PexelsDiffCallback(adapter, photos)
                    // The diff is computed while the adapter still holds its old list, and photos
                    // is replaced before dispatching, so the adapter binds the new items for the
                    // moved positions.
                    val result = DiffUtil.calculateDiff(callback)
                    adapter.photos = photos
                    result.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyAppTheme()

        // inflate view using its binding
        binding = PexelPhotoPickerBinding
            .inflate(layoutInflater)

        setContentView(binding.root)

        EdgeToEdge.applyEdgeToEdge(binding.root)

        categoryName = intent?.getStringExtra("CAT_NAME").orEmpty()
        searchQuery = categoryName
        // The Elvis fallback covers a null intent; getIntExtra's own default covers a missing
        // extra.
        maxPhotos = intent?.getIntExtra("MAX_PHOTOS", 30) ?: 30

        setupToolbar(binding.tl.toolbar, getString(R.string.select_images))

        // The text is set before the watcher is attached, so it triggers no search; the first load
        // comes from the launch at the end of onCreate.
        binding.searchInput.setText(categoryName)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                // Cancelling the previous job restarts the 400 ms wait on each keystroke. For
                // example, typing "cat" quickly runs only the last job, with the query "cat".
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(400L)
                    // For example, adding a trailing space trims to the same query, so nothing is
                    // reset or reloaded.
                    if (searchQuery != query) {
                        searchQuery = query
                        page = 1
                        focusedIndex = -1
                        selectedPhotos.clear()
                        adapter?.clearSelection()
                        updateDoneButton()
                        binding.customPhotosList.scrollToPosition(0)
                        // This request runs as a separate lifecycleScope job, not a child of
                        // searchJob, so the next keystroke's cancel does not stop a request that
                        // has already started.
                        lifecycleScope.launch {
                            executeRequest(loadAsInitial = true)
                        }
                    }
                }
            }
        })

        binding.clearSelection.setOnClickListener {
            adapter?.clearSelection()
            updateDoneButton()
        }
        // Falls back to an empty list when no adapter has been created yet.
        binding.doneSelection.setOnClickListener {
            setResult(RESULT_OK, Intent().also { intent ->
                intent.putParcelableArrayListExtra(EXTRA_SELECTED_PHOTOS, adapter?.selectedPhotos() ?: ArrayList())
            })
            finish()
        }


        // More photos at the end of the list, unless loading or the selection is full (ActivityActions' branch)
        binding.customPhotosList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && !isLoading && (adapter?.selected?.size() ?: 0) < maxPhotos)
                    lifecycleScope.launch { executeRequest(loadAsInitial = false) }
            }
        })


        // The first page is requested with loadAsInitial false; only a query change sends true.
        lifecycleScope.launch {
            executeRequest(loadAsInitial = false)
        }
    }

    /**
     * Update done button state + count
     */
    fun updateDoneButton() {
        // For example, 3 selected gives the counted label with 3 and shows the selection bar,
        // while 0 gives the plain label and hides it.
        val hasSelection = (adapter?.selected?.size() ?: DEFAULT_VALUE) >= 1
        binding.doneSelection.text =
            if(hasSelection)getString(R.string.done_with_count, (adapter?.selected?.size() ?: DEFAULT_VALUE))
            else getString(R.string.done)

        val transition: Transition = AutoTransition()
        transition.duration = 200L
        transition.addTarget(binding.selectionLayout)
        // The transition must begin before the visibility change so that the change animates over
        // 200 ms, and only on selectionLayout.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.selectionLayout.visibility = if(hasSelection) View.VISIBLE else View.GONE
    }

    // One page of the search; the first one replaces what is shown
    suspend fun executeRequest(loadAsInitial: Boolean) = LoadPhotosCoroutine(this, loadAsInitial).run()

    fun showLoading() = findViewById<ProgressBar>(R.id.progressBar).show()

}
