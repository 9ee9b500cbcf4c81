/*
 * Inserts a list of affiliate ads over a given connection by handing them to the DAO's insertion
 * adapter, then returns Unit to fit the Function1 shape.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReplaceAffiliateAdsTransaction implements Function1 {
    public final AffiliateAdDaoImpl dao;
    public final List ads;

    public ReplaceAffiliateAdsTransaction(AffiliateAdDaoImpl dao, List ads) {
        this.dao = dao;
        this.ads = ads;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The list is inserted as given, one row per element, and an empty list writes no rows.
        dao.__insertionAdapter.insert(connection, ads);
        return Unit.INSTANCE;
    }
}
