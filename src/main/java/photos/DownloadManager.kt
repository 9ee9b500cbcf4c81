package photos

import androidx.preference.PreferenceManager
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

// Talks to the Unsplash web API for downloaded photos: Unsplash asks that every download of a photo is
// reported by calling its `download_location`. The base URL is a setting (preference "unsplash_base_url",
// else the string resource unsplash_base_url); the access key is the string resource unsplash_access_key.
class DownloadManager {

    interface UnsplashApi {
        // Reports one download of a photo (the photo's links.download_location).
        @GET
        suspend fun reportUse(@Url downloadLocation: String): Response<ResponseBody>
    }

    val api: UnsplashApi by lazy {
        val app = AppClass.instance!!
        val baseUrl = PreferenceManager.getDefaultSharedPreferences(app)
            .getString("unsplash_base_url", null)
            ?.takeIf { it.isNotBlank() }
            ?: app.getString(R.string.unsplash_base_url)
        val accessKey = app.getString(R.string.unsplash_access_key)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (accessKey.isNotBlank()) request.addHeader("Authorization", "Client-ID $accessKey")
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .build()
            .create(UnsplashApi::class.java)
    }
}
