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
import data.PexelsPhoto
import app.backup2.PexelsPhotoCache
import databinding.PexelPhotoPickerBinding
import extensions.enable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import app.pexels.picker.ActivityActions
import app.pexels.picker.PhotoClickHandler
import app.pexels.picker.PhotoPickerActivityBase
import app.contacts.viewmodel.PrimaryRepoViewModel
import views.RecyclerWatcher
import views.isWide
import w5.k_2
import w5.l_2
import w5.r_2

class PexelPhotoPicker : PhotoPickerActivityBase() {

    val viewModel: PrimaryRepoViewModel by viewModels()

    lateinit var binding: PexelPhotoPickerBinding
    var viewModelHolder: PexelsPhotoCache? = null

    var adapter: PexelPhotoAdapter? = null
    var searchJob: Job? = null
    var page = 1
    var focusedIndex = -1
    var isLoading = false

    var searchQuery = ""
    var categoryName = ""
    var maxPhotos = 30
    val selectedPhotos = ArrayList<PexelsPhoto>()


    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun submitPhotos(activity: PexelPhotoPicker, photos: List<PexelsPhoto>) {
            val rv = activity.binding.customPhotosList
            if (rv.isWide) {
                rv.layoutManager = GridLayoutManager(activity, 2)
                val wideAdapter = PexelPhotoAdapter(
                    activity,
                    activity.maxPhotos,
                    photos,
                    ItemClickListener(activity, 1),
                    PhotoClickHandler(activity, photos)
                )
                activity.adapter = wideAdapter
                rv.adapter = wideAdapter
            } else {
                // update the existing adapter with a diff
                activity.adapter?.let { adapter ->
                    val callback = PexelsDiffCallback(adapter, photos)
                    val result = DiffUtil.calculateDiff(callback)
                    adapter.photos = photos
                    result.dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()

        // inflate view using its binding
        binding = PexelPhotoPickerBinding
            .inflate(layoutInflater)

        setContentView(binding.root)

        enable(binding.root, true)

        categoryName = intent?.getStringExtra("CAT_NAME").orEmpty()
        searchQuery = categoryName
        maxPhotos = intent?.getIntExtra("MAX_PHOTOS", 30) ?: 30

        setup(binding.tl.toolbar, getString(R.string.select_images))

        binding.searchInput.setText(categoryName)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(400L)
                    if (searchQuery != query) {
                        searchQuery = query
                        page = 1
                        focusedIndex = -1
                        selectedPhotos.clear()
                        adapter?.clearSelection()
                        updateDoneButton()
                        binding.customPhotosList.j0(0)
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
        binding.doneSelection.setOnClickListener {
            setResult(RESULT_OK, Intent().also { intent ->
                intent.putParcelableArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos)
            })
            finish()
        }


        binding.customPhotosList.h(
            RecyclerWatcher(
                binding.customPhotosList,
                ActivityActions(this, 0)
            )
        )


        lifecycleScope.launch {
            executeRequest(loadAsInitial = false)
        }
    }

    /**
     * Update done button state + count
     */
    fun updateDoneButton() {
        val hasSelection = (adapter?.selection?.size ?: DEFAULT_VALUE) >= 1
        binding.doneSelection.text =
            if(hasSelection)getString(R.string.done_with_count, (adapter?.selection?.size ?: DEFAULT_VALUE))
            else getString(R.string.done)

        val transition: l_2 = k_2()
        transition.c = 200L
        transition.b(binding.selectionLayout)
        r_2.a(binding.root, transition)
        binding.selectionLayout.visibility = if(hasSelection) View.VISIBLE else View.GONE
    }

}
