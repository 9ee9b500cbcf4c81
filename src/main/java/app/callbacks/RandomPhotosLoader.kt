/*
 * Fetches the first page of photos for a query and turns them into a random category on the
 * AddCategories screen. load runs the search on the caller's coroutine, then hands the nullable
 * response to RandomPhotosResponseHandler on the main thread. The handler refreshes the layout and
 * then either shows an error toast or builds a Categories from a random pick of photo links and
 * launches the save on the IO dispatcher.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhotoResponse
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import utils.logDebug
import utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class RandomPhotosLoader(private val categories: AddCategories, private val query: String, private val currentCatId: Int) {

    suspend fun load() {
        val result: Response<PexelsPhotoResponse>? = categories.repoViewModel.repo.searchPhotos(1, query)
        categories.lifecycleScope.launch(Dispatchers.Main) {
            RandomPhotosResponseHandler(result, categories, currentCatId).handle()
        }
    }

    class RandomPhotosResponseHandler(private val response: Response<PexelsPhotoResponse>?, private val categories: AddCategories, private val currentCatId: Int) {

        fun handle() {
            when {
                // A null response gets the network-error text, and an unsuccessful one falls
                // through to the last branch.
                response == null -> {
                    categories.refreshLayout()
                    val message = categories.getString(R.string.error_network_subtitle)
                    categories.showToast(message)
                }
                response.isSuccessful -> {
                    categories.refreshLayout()
                    val photos = response.body()?.photos
                    photos?.let { photos ->
                        logDebug("List of random photos : $photos")
                        // take returns every photo when currentCatId exceeds the count and throws
                        // for a negative value. Photos with a blank link are skipped below, so
                        // there can be fewer links than that.
                        val randomPhotos = photos.shuffled().take(currentCatId)
                        val imgLinks = mutableListOf<String>()
                        randomPhotos.forEach { photo ->
                            val photoLink = photo.imageForCategory
                            if (photoLink.isNotBlank()) {
                                categories.categoryImageDetails.pexelsPhotos[photoLink] = photo
                                imgLinks.add(photoLink)
                            }
                        }
                        // The default separator is a comma and a space, so links a and b become
                        // "a, b".
                        val photoSrc = imgLinks.joinToString()
                        val category = Categories(category_images = photoSrc, category_name = categories.getCategoryName())
                        with(category) {
                            category_owner = "category_owner_user"
                            category_type = "category_random"
                        }
                        categories.lifecycleScope.launch(Dispatchers.IO) {
                            CustomCategorySaver(categories, category)()
                        }
                    }
                    // A null body or an empty list shows the not-found toast, and an empty list
                    // has already passed through the block above.
                    if (response.body()?.photos.isNullOrEmpty().not()) return
                    val message = categories.getString(R.string.pexels_photo_not_found)
                    categories.showToast(message)
                }
                else -> {
                    categories.refreshLayout()
                    val message = categories.getString(R.string.pexels_photo_error)
                    categories.showToast(message)
                }
            }
        }

    }
}
