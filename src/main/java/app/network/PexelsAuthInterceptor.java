package app.network;

import java.io.IOException;

import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the Pexels API key as the Authorization header of every request. */
public final class PexelsAuthInterceptor implements Interceptor {
  @Override
public final Response intercept(Chain chain) throws IOException{
    Request.Builder builder = chain.request().newBuilder();
    return chain.proceed(builder.addHeader("Authorization", JoltConfigValues.INSTANCE.getString("pexels_api_key")).build());
  }
}
