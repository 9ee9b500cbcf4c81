/*
 * Writes one affiliate ad into the AffiliateAd table by binding its seven fields to an
 * insert-or-replace statement. Room's insert adapter prepares the SQL from createQuery and then
 * calls bind once per entity, so the bind indexes here must match the placeholder order there. The
 * expiry date is stored as JSON text, using the Gson instance held by the DAO's converter.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;
import app.data.converter.AffiliateAdConverter;
import com.zenvovo.phoneapp.data.model.AffiliateAd;
import com.zenvovo.phoneapp.data.model.ExpiryDate;

public final class AffiliateAdInsertAdapter extends EntityInsertAdapter {
    /**
     * Owning DAO, read on each bind to reach its expiry-date converter.
     */
    public final AffiliateAdDaoImpl dao;

    public AffiliateAdInsertAdapter(AffiliateAdDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        ExpiryDate expiryDate;
        String json;
        AffiliateAd affiliateAd = (AffiliateAd) entity;
        // Each nullable text field binds SQL NULL when its getter returns null, rather than
        // passing null to bindText.
        if (affiliateAd.getType() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, affiliateAd.getType());
        }
        if (affiliateAd.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, affiliateAd.getTitle());
        }
        if (affiliateAd.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, affiliateAd.getDescription());
        }
        if (affiliateAd.getMedia() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, affiliateAd.getMedia());
        }
        if (affiliateAd.getRedirectLink() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, affiliateAd.getRedirectLink());
        }
        // A null expiry date skips Gson and leaves json null, so column 6 gets SQL NULL rather
        // than the JSON text "null".
        AffiliateAdConverter affiliateAdConverter = this.dao.expiryDateConverter;
        expiryDate = affiliateAd.getExpiryDate();
        if (expiryDate == null) {
            json = null;
        } else {
            json = affiliateAdConverter.gson.toJson(expiryDate);
        }
        if (json == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, json);
        }
        // The id binds last because it is the last column in the query's list; with OR REPLACE, a
        // row that conflicts on a key is removed and this one takes its place.
        if (affiliateAd.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, affiliateAd.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AffiliateAd` (`type`,`title`,`description`,`media`,`redirectLink`,`expiryDate`,`id`) VALUES (?,?,?,?,?,?,?)";
    }
}
