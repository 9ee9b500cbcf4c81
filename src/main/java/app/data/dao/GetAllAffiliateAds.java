/*
 * Loads every affiliate ad from the AffiliateAd table, sorted by id, and rebuilds each row into an
 * AffiliateAd object. Column positions are looked up by name once before stepping. Each row's
 * nullable text columns are then read, and the expiry-date JSON is parsed back through the Gson
 * instance on the DAO's converter. The statement is closed in finally whether reading succeeds or
 * throws.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.data.converter.AffiliateAdConverter;
import com.zenvovo.phoneapp.data.model.AffiliateAd;
import com.zenvovo.phoneapp.data.model.ExpiryDate;
import com.zenvovo.phoneapp.data.room.typeconverter.ExpiryDateConverterFromJsonTypeClosure;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class GetAllAffiliateAds implements Function1 {
    public final AffiliateAdDaoImpl dao;

    public GetAllAffiliateAds(AffiliateAdDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        AffiliateAdDaoImpl dao = this.dao;
        // Rows come back in ascending id order, and an empty table yields an empty list.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM AffiliateAd ORDER BY id");
        try {
            // getColumnIndexOrThrow fails at once if a named column is absent from the result,
            // instead of letting a wrong index be read later.
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            int mediaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media");
            int redirectLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "redirectLink");
            int expiryDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiryDate");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String media = statement.isNull(mediaIndex) ? null : statement.getText(mediaIndex);
                String redirectLink = statement.isNull(redirectLinkIndex) ? null : statement.getText(redirectLinkIndex);
                // This column holds the JSON text written by the insert adapter; NULL stays null
                // without any call to Gson.
                String expiryDateJson = statement.isNull(expiryDateIndex) ? null : statement.getText(expiryDateIndex);
                AffiliateAdConverter affiliateAdConverter = dao.expiryDateConverter;
                ExpiryDate expiryDate;
                if (expiryDateJson == null) {
                    expiryDate = null;
                } else {
                    new ExpiryDateConverterFromJsonTypeClosure().getType();
                    // Gson maps the JSON object back to an ExpiryDate; malformed text makes
                    // fromJson throw, which aborts the whole read.
                    expiryDate = affiliateAdConverter.gson.fromJson(expiryDateJson, ExpiryDate.class);
                }
                String id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                // Fields are passed in the same order as the insert adapter's column list: type,
                // title, description, media, redirectLink, expiryDate, id.
                arrayList.add(new AffiliateAd(type, title, description, media, redirectLink, expiryDate, id));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
