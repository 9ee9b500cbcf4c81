/*
 * Picks the next affiliate ad in round-robin order from a list that is filled on first use, and
 * passes it to the callback on the main thread. On the first call with an empty list, ads come
 * from dao and the saved rotation index is read from prefs. That saved index is then advanced, or
 * reset to 0 if it is past the end, so the next session starts at a later ad. Any exception is
 * printed, and null is delivered instead.
 */
package ads3

import com.zenvovo.phoneapp.data.model.AffiliateAd
import utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AffiliateAdRequest.loadAd(
        callback: (AffiliateAd?) -> Unit
) =
    try {
        if (ads.isEmpty()) {
            dao.collectAds()?.let { allAds ->
                ads.addAll(allAds)
                ViewUtils.logDebug("All Ads : $ads")
                // Example with 3 ads and a saved index of 5: 5 > 2, so the preference is reset to
                // 0. The in-memory lastIndex stays 5 here and is corrected to 0 further down.
                lastIndex = prefs.inner.getInt("last_ad_index", 0)
                if (lastIndex > ads.size - 1) {
                    prefs.inner.edit().apply {
                        putInt("last_ad_index", 0)
                        commit()
                        apply()
                    }
                } else {
                    prefs.inner.edit().apply {
                        putInt("last_ad_index", lastIndex + 1)
                        commit()
                        apply()
                    }
                }
            }
        }

        if (ads.isNotEmpty()) {
            // Covers a saved index that points past the list, and a list that is smaller than when
            // the index was saved.
            if (lastIndex > ads.size - 1) {
                lastIndex = 0
            }
            val ad = ads[lastIndex]
            // The advance is kept in memory only. With 3 ads, successive calls return indices 0,
            // 1, 2, 0, and so on.
            lastIndex = if (lastIndex < ads.size - 1) lastIndex + 1 else 0
            withContext(Dispatchers.Main) {
                callback(ad)
            }
        } else {
            withContext(Dispatchers.Main) {
                callback(null)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            callback(null)
        }
    }
