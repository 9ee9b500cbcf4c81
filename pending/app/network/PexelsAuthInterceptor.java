package app.network;

import java.io.IOException;

import app.api.ApiConstants;
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the Pexels API key as the Authorization header of every request. */
public final class PexelsAuthInterceptor implements Interceptor {
  @Override
public final Response intercept(Chain chain) throws IOException{
    Request.Builder builder = chain.request().newBuilder();
    String value = ApiConstants.value;
    Object config = JoltConfigValues.instance;
    return chain.proceed(builder.addHeader("Authorization", JoltConfigValues.Remote.getString("pexels_api_key")).build());
  }
}
