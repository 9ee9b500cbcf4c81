package com.zenvovo.phoneapp.modules.pexels.ui.activities

import app.ui.adapter.VideoCategoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import app.backup2.PexelsVideoCache
import data.Videos
import databinding.PexelVideoPickerBinding
import extensions.enable
import kotlinx.coroutines.launch
import app.pexels.picker.VideoPickerActivityBase
import app.pexels.picker.VideoPickerLauncher
import app.contacts.viewmodel.AltRepoViewModel
import views.RecyclerWatcher
import w5.k_2
import w5.l_2
import w5.r_2

class PexelVideoPicker : VideoPickerActivityBase() {

    val viewModel: AltRepoViewModel by viewModels()
    var viewModelHolder: PexelsVideoCache? = null

    lateinit var binding: PexelVideoPickerBinding

    var adapter: VideoCategoryAdapter? = null
    var isLoading = false
    var page = 1
    var focusedIndex = -1
    val selectedVideos = ArrayList<Videos>()

    var categoryName = ""
    var maxVideos: Int = 10

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()

        // inflate view using its binding
        binding = PexelVideoPickerBinding
            .inflate(layoutInflater)

        setContentView(binding.root)

        enable(binding.root, true)

        // Read category name and max videos from intent
        categoryName = intent?.getStringExtra("CAT_NAME").orEmpty()
        maxVideos = intent?.getIntExtra("MAX_VIDEOS", 10) ?: 10

        setup(
            binding.tl.toolbar,
            getString(R.string.select_videos, categoryName)
        )

        binding.clearSelection.setOnClickListener {
            adapter?.clearSelection()
            updateDoneButton()
        }
        binding.doneSelection.setOnClickListener {
            setResult(RESULT_OK, Intent().also { intent ->
                intent.putParcelableArrayListExtra(EXTRA_SELECTED_VIDEOS, ArrayList(selectedVideos))
            })
            finish()
        }

        binding.customVideosList.h(
            RecyclerWatcher(
                binding.customVideosList,
                VideoPickerLauncher(this)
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
