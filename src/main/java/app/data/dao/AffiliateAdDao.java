/*
 * Declares the suspend-style access contract for stored affiliate ads: clear the table, read every
 * row, and insert a list of ads.
 */
package app.data.dao;

import com.zenvovo.phoneapp.data.model.AffiliateAd;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface AffiliateAdDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object collectAds(Continuation<? super List<AffiliateAd>> continuation);

    Object insertAll(List<AffiliateAd> list, Continuation<? super Unit> continuation);
}
