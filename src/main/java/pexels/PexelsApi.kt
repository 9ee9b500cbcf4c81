package pexels

import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhotoResponse
import com.zenvovo.phoneapp.modules.pexels.model.PexelsVideoResponse
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

// The Pexels web API (photo and video search). Its base URL is a setting: the preference "pexels_base_url",
// else the string resource pexels_base_url; the API key (remote config "pexels_api_key") goes in the Authorization header.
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
        fun create(): PexelsApi {
            val app = AppClass.instance!!
            val baseUrl = PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pexels_base_url", null)
                ?.takeIf { it.isNotBlank() }
                ?: app.getString(R.string.pexels_base_url)
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Authorization", JoltConfigValues.getString("pexels_api_key"))
                            .build()
                    )
                }
                .build()
            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .baseUrl(baseUrl)
                .build()
                .create(PexelsApi::class.java)
        }
    }
}
