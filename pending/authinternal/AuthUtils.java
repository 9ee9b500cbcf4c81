/*
 * Groups unrelated helpers for auth requests and analytics bundles, and also serves as an instance
 * of two interfaces. getCountryCode lazily creates the shared DeviceCache and falls through
 * several country sources. toCredentialProto maps each supported credential class onto the
 * positional hb_2 constructor. getBundleValue and putValueInBundle read and write typed Bundle
 * entries, and the instance methods a and get implement the interface members.
 */
package authinternal;

import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.ValueSupplier;
import app.auth.data.AuthCredential2;
import app.auth.data.FacebookCredential;
import app.auth.data.GithubCredential;
import app.auth.data.GoogleCredential;
import app.auth.data.PlayGamesCredential;
import app.auth.data.TwitterCredential;
import com.google.android.gms.internal.auth.hb_2;
import com.google.android.gms.internal.measurement.zzov;
import notifications.DeviceCache;
import notifications.PermissionChecker;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

public final class AuthUtils implements ValueSupplier, m7.d_2 {
    public static String getCountryCode(Context context) {
        DeviceCache cache;
        // The class lock ensures that concurrent first callers create only one DeviceCache, and
        // that cache is built from the application context.
        synchronized (DeviceCache.class) {
            if (DeviceCache.instance == null) {
                DeviceCache.instance = new DeviceCache(context.getApplicationContext());
            }
            cache = DeviceCache.instance;
        }
        String simCountryIso = "";
        TelephonyManager telephonyManager = cache.telephonyManager;
        String countryIso;
        // Sources in order: network, stored location country, SIM, default locale; "US" as last resort.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            countryIso = "";
            // The network ISO is queried only on GSM phones, and other phone types start from
            // null; exceptions from telephony calls are swallowed so that a failing source simply
            // falls through to the next one.
            try {
                countryIso = telephonyManager.getNetworkCountryIso();
            } catch (Exception e) {
            }
        } else {
            countryIso = null;
        }
        if (TextUtils.isEmpty(countryIso)) {
            Context appContext = cache.context;
            // The stored country preference is read only when a Geocoder exists and fine location
            // permission is granted, and is null otherwise.
            if (Geocoder.isPresent()
                    && PermissionChecker.hasPermission(appContext, "android.permission.ACCESS_FINE_LOCATION")) {
                countryIso = PreferenceManager.getDefaultSharedPreferences(appContext)
                        .getString("preference_current_country", null);
            } else {
                countryIso = null;
            }
        }
        if (TextUtils.isEmpty(countryIso)) {
            try {
                simCountryIso = telephonyManager.getSimCountryIso();
            } catch (Exception e) {
            }
            countryIso = simCountryIso;
        }
        if (TextUtils.isEmpty(countryIso)) {
            Locale locale = Locale.getDefault();
            countryIso = locale != null ? locale.getCountry() : null;
        }
        // Uppercasing with Locale.US gives, for example, "GB" from "gb" whatever the device
        // locale.
        return (TextUtils.isEmpty(countryIso) ? "US" : countryIso).toUpperCase(Locale.US);
    }

    /**
     * Tests the runtime class against each supported type in order with isAssignableFrom, so
     * subclasses also match and the first match wins. Every branch passes the provider id third
     * and signInMethod seventh, and any other credential type throws IllegalArgumentException.
     */
    public static hb_2 toCredentialProto(
            kh.c_2 credential, String signInMethod) {
        if (GoogleCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleCredential googleAuthCredential =
                    (GoogleCredential) credential;
            return new hb_2(
                    googleAuthCredential.idToken,
                    googleAuthCredential.accessToken,
                    "google.com",
                    null,
                    null,
                    null,
                    signInMethod,
                    null,
                    null);
        } else if (FacebookCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookCredential facebookAuthCredential =
                    (FacebookCredential) credential;
            return new hb_2(
                    null, facebookAuthCredential.token, "facebook.com", null, null, null,
                    signInMethod, null, null);
        } else if (TwitterCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterCredential twitterAuthCredential =
                    (TwitterCredential) credential;
            // Twitter is the only fixed provider that passes a secret, in the fifth argument,
            // alongside its token.
            return new hb_2(
                    null,
                    twitterAuthCredential.token,
                    "twitter.com",
                    null,
                    twitterAuthCredential.secret,
                    null,
                    signInMethod,
                    null,
                    null);
        } else if (GithubCredential.class.isAssignableFrom(credential.getClass())) {
            GithubCredential githubAuthCredential =
                    (GithubCredential) credential;
            return new hb_2(
                    null, githubAuthCredential.token, "github.com", null, null, null,
                    signInMethod, null, null);
        } else if (PlayGamesCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesCredential playGamesAuthCredential =
                    (PlayGamesCredential) credential;
            // Play Games passes no token, only the server auth code in the sixth argument.
            return new hb_2(
                    null,
                    null,
                    "playgames.google.com",
                    null,
                    null,
                    playGamesAuthCredential.serverAuthCode,
                    signInMethod,
                    null,
                    null);
        } else if (AuthCredential2.class.isAssignableFrom(
                credential.getClass())) {
            AuthCredential2 oAuthCredential =
                    (AuthCredential2) credential;
            // A prebuilt rawRequest is returned as is, ignoring signInMethod; otherwise the
            // request is built from the credential's own provider id, with pendingToken and
            // sessionId in the last two slots.
            hb_2 idTokenRequest = oAuthCredential.rawRequest;
            return idTokenRequest != null
                    ? idTokenRequest
                    : new hb_2(
                    oAuthCredential.idToken,
                    oAuthCredential.accessToken,
                    oAuthCredential.providerId,
                    null,
                    oAuthCredential.secret,
                    null,
                    signInMethod,
                    oAuthCredential.pendingToken,
                    oAuthCredential.sessionId);
        } else {
            throw new IllegalArgumentException("Unsupported credential type.");
        }
    }

    /**
     * A missing or null entry yields defaultValue. A present value of the wrong type, such as a
     * Long where String is expected, throws IllegalStateException naming the key and both
     * canonical class names.
     */
    public static Object getBundleValue(
            Bundle bundle, String key, Class<?> clazz, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        } else if (!clazz.isAssignableFrom(value.getClass())) {
            String expected = clazz.getCanonicalName();
            String found = value.getClass().getCanonicalName();

            throw new IllegalStateException(
                    "Invalid conditional user property field type. '"
                            + key
                            + "' expected ["
                            + expected
                            + "] but was ["
                            + found
                            + "]");
        }
        return value;
    }

    /**
     * Always writes under the key "value". Double and Long keep their numeric type, while anything
     * else is stored as its toString, so an Integer 5 becomes "5", and a null value throws from
     * toString.
     */
    public static void putValueInBundle(Object value, Bundle bundle) {
        if (value instanceof Double) {
            bundle.putDouble("value", (double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    @Override
    public boolean a(Object data, File file, m7.h options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            i8.a_2.c(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public Object get() {
        return zzov.zzc();
    }

}
