/*
 * Loads the next page of videos for the picker's categoryName and shows it in a two-column grid.
 * run() is a suspend function. It sets isLoading, shows progress and queries the repository with
 * the current page. It appends the results to selectedVideos, then either builds the adapter on
 * first use or diffs the grown list into the existing one. The progress bar is hidden and
 * isLoading is reset after every branch.
 */
package app.pexels.picker

import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import utils.hide
import app.ui.adapter.VideoCategoryAdapter
import app.ui.adapter.VideoDiffCallback
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker

internal class LoadTrendingVideosCoroutine(
    private val picker: PexelVideoPicker
) {
    suspend fun run() {
        picker.isLoading = true

        picker.showLoading()

        val result = picker.viewModel.repo.searchVideos(picker.page, picker.categoryName)

        if (result != null) {
            if (result.isSuccessful) {
                val response = result.body()
                if (response != null) {
                    val videos = response.videos
                    if (videos.isNullOrEmpty()) {
                        // An empty page shows the not-found message only when nothing is loaded
                        // yet, and page is not advanced.
                        if (picker.selectedVideos.isEmpty()) picker.showSimpleSnackbar(picker.getString(R.string.pexels_video_not_found))
                    } else {
                        var targetPage = picker.page
                        // newVideos is the same list object as selectedVideos, so the addAll below
                        // grows the picker's list directly.
                        val newVideos = picker.selectedVideos

                        // The pre-increment stores page + 1, for example 3 becomes 4.
                        picker.page = ++targetPage
                        // A missing totalResults resets focusedIndex to 0.
                        picker.focusedIndex = response.totalResults ?: 0
                        newVideos.addAll(videos)

                        if (picker.binding.customPhotosList.adapter == null) {
                            picker.binding.customPhotosList.layoutManager = GridLayoutManager(
                                picker,
                                2
                            )

                            // The adapter receives a copy, so later appends to selectedVideos do
                            // not reach it until the diff path assigns a new list.
                            val videosAdapter = VideoCategoryAdapter(
                                picker,
                                picker.maxVideos,
                                ArrayList(newVideos),
                                VideoMenuCallback(picker),
                                VideoClickHandler(picker)
                            )

                            picker.adapter = videosAdapter
                            picker.binding.customPhotosList.adapter = videosAdapter
                        } else {
                            // If the list already has an adapter but picker.adapter is null,
                            // nothing is updated.
                            picker.adapter?.let { adapter ->
                                val diffCallback = VideoDiffCallback(
                                    adapter,
                                    newVideos
                                )

                                // The diff is computed while adapter.videos still holds the
                                // previous list. The list is replaced only afterwards, before
                                // dispatching, so the dispatched changes take the adapter from the
                                // old contents to the new ones.
                                val diffResult = DiffUtil.calculateDiff(diffCallback)

                                adapter.videos = ArrayList(newVideos)

                                diffResult.dispatchUpdatesTo(adapter)
                            }
                        }
                    }
                } else {
                    // Each failure branch shows the generic error message, even when earlier pages
                    // are already on screen.
                    picker.showSimpleSnackbar(picker.getString(R.string.pexels_error))
                }
            } else {
                picker.showSimpleSnackbar(picker.getString(R.string.pexels_error))
            }
        } else {
            picker.showSimpleSnackbar(picker.getString(R.string.pexels_error))
        }

        picker.findViewById<ProgressBar>(R.id.progressBar)?.hide()

        picker.isLoading = false
    }
}
