/*
 * Loads one page of photo search results and merges it into the picker's list. run() is a suspend
 * function. It sets isLoading, shows progress and queries the repository with the picker's page
 * and searchQuery. It then updates selectedPhotos, page and focusedIndex, and submits a copy of
 * the list. Every branch ends by hiding the progress bar and clearing isLoading.
 */
package app.pexels.picker

import android.widget.ProgressBar
import utils.hide
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker

internal class LoadPhotosCoroutine(
    private val picker: PexelPhotoPicker,
    private val clearExisting: Boolean
){
    suspend fun run() {
        picker.isLoading = true

        picker.showLoading()

        val result = picker.viewModel.repo.searchPhotos(picker.page, picker.searchQuery)

        if (result != null && result.isSuccessful) {
            val photoResponse = result.body()
            val items = photoResponse?.photos ?: listOf()

            // A null body or a null totalResults leaves focusedIndex as it was.
            picker.focusedIndex = photoResponse?.totalResults ?: picker.focusedIndex

            if (items.isNotEmpty()) {
                if (clearExisting) {
                    picker.selectedPhotos.clear()
                }

                // The page advances only when items arrived, so an empty page is requested again
                // with the same number.
                picker.page++
                picker.selectedPhotos.addAll(items)

                PexelPhotoPicker.submitPhotos(picker, picker.selectedPhotos.toList())
            } else {
                if (clearExisting) {
                    picker.selectedPhotos.clear()
                }
                // After a clearExisting reset this is always true, so a fresh search that finds
                // nothing shows the message and an empty list, while an empty follow-up page keeps
                // the earlier items silently.
                if (picker.selectedPhotos.isEmpty()) {
                    picker.showSimpleSnackbar(picker.getString(R.string.pexels_photo_not_found))
                    PexelPhotoPicker.submitPhotos(picker, listOf())
                }
            }
        } else {
            if (picker.selectedPhotos.isEmpty()) {
                picker.showSimpleSnackbar(picker.getString(R.string.pexels_photo_error))
            }
        }

        picker.findViewById<ProgressBar>(R.id.progressBar)?.hide()

        picker.isLoading = false
    }
}
