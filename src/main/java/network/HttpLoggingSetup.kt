package network

import okhttp3.Interceptor
import okhttp3.Response
import utils.ViewUtils

// Logs every request of the app's HTTP client with its answer's code and duration.
class HttpLoggingSetup : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startedAt = System.currentTimeMillis()
        val response = chain.proceed(request)
        ViewUtils.log("HTTP ${request.method} ${request.url} -> ${response.code} in ${System.currentTimeMillis() - startedAt}ms")
        return response
    }
}
