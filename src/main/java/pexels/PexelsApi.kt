package pexels

import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhotoResponse
import com.zenvovo.phoneapp.modules.pexels.model.PexelsVideoResponse
import app.network.ApiClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// The Pexels web API (photo and video search), built by ApiClient (base URL from the settings, API key header).
interface PexelsApi {

    @GET("v1/search")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<PexelsPhotoResponse>

    @GET("videos/search")
    suspend fun searchVideos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<PexelsVideoResponse>

    companion object {
        fun create(): PexelsApi = ApiClient.buildRetrofit().create(PexelsApi::class.java)
    }
}
