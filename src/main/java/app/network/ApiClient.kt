/*
 * Provides one shared OkHttpClient and builds Retrofit instances for the Pexels API on demand.
 * Every request is logged at BASIC level and passes through PexelsAuthInterceptor. Each
 * buildRetrofit call reads the base URL again, so a changed setting applies to the next build.
 */
package app.network

import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Created once, when ApiClient is first used, and shared by every Retrofit built here.
     */
    val httpClient: OkHttpClient =
        OkHttpClient()
            .newBuilder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(PexelsAuthInterceptor())
            .build()

    // Pexels' address: the setting "pexels_base_url", else the string resource pexels_base_url
    fun buildRetrofit(): Retrofit {
        // Throws a NullPointerException if the application instance has not been set yet.
        val app = AppClass.instance!!
        val baseUrl = PreferenceManager.getDefaultSharedPreferences(app).getString("pexels_base_url", null)
            ?.takeIf { it.isNotBlank() } ?: app.getString(R.string.pexels_base_url)
        return Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .baseUrl(baseUrl)
            .build()
    }
}
