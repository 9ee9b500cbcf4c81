/*
 * Carries out the affiliate ad DAO by handing each call to Room's DBUtil.performSuspending on the
 * shared database, with a callback object doing the SQL on the connection Room supplies. Writes
 * pass false, true (not read-only, inside a transaction), while the read passes true, false.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.zenvovo.phoneapp.data.model.AffiliateAd;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import app.data.converter.AffiliateAdConverter;

import java.util.List;

public final class AffiliateAdDaoImpl implements AffiliateAdDao {
   public final AffiliateAdConverter expiryDateConverter = new AffiliateAdConverter();
   public final DhunDb_Impl __db;
   public final AffiliateAdInsertAdapter __insertionAdapter;

   public AffiliateAdDaoImpl(DhunDb_Impl __db) {
      this.__db = __db;
      this.__insertionAdapter = new AffiliateAdInsertAdapter(this);
   }

   @Override
   public Object insertAll(List<AffiliateAd> ads, Continuation<? super Unit> continuation) {
      // The list and this DAO go to ReplaceAffiliateAdsTransaction, so the callback can reach the
      // insertion adapter and converter held in these fields.
      return DBUtil.performSuspending(this.__db, false, true, new ReplaceAffiliateAdsTransaction(this, ads), continuation);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.__db, false, true, new DeleteAllAffiliateAds(), continuation);
   }

   @Override
   public Object collectAds(Continuation<? super List<AffiliateAd>> adLoad) {
      return DBUtil.performSuspending(this.__db, true, false, new GetAllAffiliateAds(this), adLoad);
   }
}
