/*
 * Reads app settings from Firebase Remote Config, and falls back to a local key/value map when
 * Remote Config has only its static default for a key. It also turns some of those settings into
 * billing product lists and pack tags. JoltConfigValues holds the typed readers, and each one asks
 * Remote Config for the value's source before deciding whether to consult configLazy. The product
 * and pack helpers read a JSON string through getString, decode it with parseWithDefault and map
 * the result. No call order is needed, because the local map loads on first use.
 */
package com.zenvovo.phoneapp.utils.jolthelpers

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.backup2.RemoteDefaultsLoader
import java.lang.reflect.Type

object JoltHelpers {

    // Puts the text on the clipboard (used by the confirm sheet's copyable code)
    fun copyToClipboard(text: String) {
        // Returns without copying when the application instance or the clipboard service is
        // unavailable.
        val context = com.zenvovo.phoneapp.AppClass.instance ?: return
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java) ?: return
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
    }

    /**
     * RemoteDefaultsLoader builds the map on first read. With PUBLICATION mode, concurrent first
     * reads may each run the loader, but only the first finished map is kept and seen by all.
     */
    val configLazy: Lazy<Map<String, String>> =
        lazy(LazyThreadSafetyMode.PUBLICATION, RemoteDefaultsLoader())

    object JoltConfigValues {

        fun getRawValue(key: String): String {
            val map = configLazy.value
            // A missing key reads as an empty string, which the typed readers treat as no value.
            return map[key] ?: ""
        }

        fun getBoolean(key: String): Boolean {
            val rc = FirebaseRemoteConfig.getInstance()

            // A static source means Remote Config has neither a fetched nor a default value for
            // the key, so the local map decides instead.
            return if (rc.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                val boolString = getRawValue(key)

                // The match ignores case, so "TRUE" gives true, while "yes" or a missing key falls
                // through to false.
                when {
                    boolString.equals("true", ignoreCase = true) -> true
                    boolString.equals("false", ignoreCase = true) -> false
                    else -> null
                } ?: false
            } else {
                rc.getBoolean(key)
            }
        }

        fun getLong(key: String): Long {
            val rc = FirebaseRemoteConfig.getInstance()

            return if (rc.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                // Missing or unparsable text gives 0; for example, "12a" reads as 0.
                getRawValue(key).toLongOrNull() ?: 0L
            } else {
                rc.getLong(key)
            }
        }

        fun getString(key: String): String {
            val rc = FirebaseRemoteConfig.getInstance()

            // Try reading values in order: Remote Config → Remote Config defaults → RemoteDefaultsLoader
            val value = rc.getString(key)

            val forceDefault = rc.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
            if (forceDefault) {
                val rawValue = getRawValue(key)
                // A blank local value leaves Remote Config's own static value as the result.
                if (!rawValue.isBlank()) {
                    return rawValue
                }
            }

            return value
        }

        // Decodes json as the given type, using the local map's text for key when json is blank,
        // and retrying with that local text after a syntax error. A JSON null result, or a syntax
        // error with no local text, yields an empty list.
        @JvmStatic
        fun parseWithDefault(json: String, key: String, type: Type): Any {
            val default: Any = emptyList<Any>()
            val gson = Gson()

            val fallbackJson = getRawValue(key)
            val input = if (json.isBlank()) fallbackJson else json

            return try {
                gson.fromJson<Any>(input, type) ?: default
            } catch (e: JsonSyntaxException) {
                // Try fallback JSON
                if (!fallbackJson.isBlank()) {
                    gson.fromJson<Any>(fallbackJson, type) ?: default
                } else {
                    default
                }
            }
        }

        // Clamps the remote limit: 0 or below gives 30, 120 gives 80, and 45 stays 45.
        fun getRandomCategoryMax(): Int {
            val max = getLong("random_category_max_allowed").toInt()
            return when {
                max <= 0 -> null
                max > 80 -> 80
                else -> max
            } ?: 30
        }
    }

    fun getActiveSubscriptions(): ArrayList<QueryProductDetailsParams.Product> {
        val json = JoltConfigValues.getString("active_subscription")
        val modelType = object : TypeToken<List<String>>() {}.type

        val products = JoltConfigValues.parseWithDefault(
            json, "active_subscription", modelType
        ) as List<String>

        // Each configured id becomes one subscription product, so an empty config gives an empty
        // list.
        return products.mapTo(ArrayList()) {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
    }

    fun getActiveInAppProducts(): ArrayList<QueryProductDetailsParams.Product> {
        val json = JoltConfigValues.getString("active_inapp_products")
        val modelType = object : TypeToken<List<String>>() {}.type

        val products = JoltConfigValues.parseWithDefault(
            json, "active_inapp_products", modelType
        ) as List<String>

        // Works like the subscription list, but tags each id as a one-time in-app product.
        return products.mapTo(ArrayList()) {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
    }

    // A pack's tag on the Pro screen ("Best value" ...), from the remote config key "pack_info".
    class PackInfo(val packId: String, val title: String)

    fun getAllPackInfos(): List<PackInfo> {
        /**
         * Gson fills each PackInfo from a JSON object whose fields are named packId and title.
         */
        val modelType = object : TypeToken<List<PackInfo>>() {}.type
        @Suppress("UNCHECKED_CAST")
        return JoltConfigValues.parseWithDefault(JoltConfigValues.getString("pack_info"), "pack_info", modelType) as List<PackInfo>
    }
}
