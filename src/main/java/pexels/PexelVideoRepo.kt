package pexels

import app.backup2.PexelsVideoCache
import com.zenvovo.phoneapp.modules.pexels.model.PexelsVideoResponse
import retrofit2.Response

// Searches Pexels videos (10 a page); the details of every video found are kept in the video-details cache.
class PexelVideoRepo(private val videoCache: PexelsVideoCache) {

    private val api: PexelsApi by lazy { PexelsApi.create() }

    // One page of videos for the query, or null when Pexels cannot be reached.
    suspend fun searchVideos(page: Int, query: String): Response<PexelsVideoResponse>? {
        return try {
            val response = api.searchVideos(query, page, 10)
            if (response.isSuccessful) {
                response.body()?.videos?.forEach { videoCache.saveVideoDetails(it) }
            }
            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
