package pexels

import app.backup2.PexelsPhotoCache
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhotoResponse
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import retrofit2.Response

// Searches Pexels photos; the details of every photo found are kept in the photo-details cache.
class PexelPhotoRepo(private val photoCache: PexelsPhotoCache) {

    private val api: PexelsApi by lazy { PexelsApi.create() }

    // One page of photos for the query, or null when Pexels cannot be reached.
    suspend fun searchPhotos(page: Int, query: String): Response<PexelsPhotoResponse>? {
        return try {
            val response = api.searchPhotos(query, page, JoltConfigValues.getRandomCategoryMax())
            if (response.isSuccessful) {
                response.body()?.photos?.forEach { photoCache.savePhotoDetails(it) }
            }
            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
