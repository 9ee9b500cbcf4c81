package app.data.dao;

import com.zenvovo.phoneapp.data.model.AffiliateAd;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import ads3.LoadAdCoroutine;
import jm.AffiliateAdConverter;

import java.util.List;

public final class AffiliateAdDaoImpl implements AffiliateAdDao {
   public final AffiliateAdConverter converter = new AffiliateAdConverter();
   public final DhunDb_Impl __db;
   public final AffiliateAdInsertAdapter __insertionAdapter;

   public AffiliateAdDaoImpl(DhunDb_Impl __db) {
      this.__db = __db;
      this.__insertionAdapter = new AffiliateAdInsertAdapter(this);
   }

   @Override
   public Object insertAll(List<AffiliateAd> ads, mu.e_2<? super iu.w_2> continuation) {
      return lh.h.e(this.__db, continuation, new ReplaceAffiliateAdsTransaction(this, ads), false, true);
   }

   @Override
   public Object deleteAll(mu.e_2<? super iu.w_2> continuation) {
      return lh.h.e(this.__db, continuation, new DeleteAllAffiliateAds(), false, true);
   }

   @Override
   public Object collectAds(LoadAdCoroutine adLoad) {
      return lh.h.e(this.__db, adLoad, new GetAllAffiliateAds(this), true, false);
   }
}
