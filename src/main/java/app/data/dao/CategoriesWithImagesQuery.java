/*
 * Loads user-owned categories that have images, newest first, when invoked with a SQLite
 * connection. The owner value is bound as a fixed parameter, column positions are resolved by
 * name, and each row becomes a Categories object; the statement is closed in finally whatever
 * happens.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.Categories;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class CategoriesWithImagesQuery implements Function1 {
    @Override
    public Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
        int _columnIndexOfAutoId = 0;
        int _columnIndexOfCategoryImages = 0;
        int _columnIndexOfCategoryName = 0;
        int _columnIndexOfCategoryOwner = 0;
        int _columnIndexOfCategoryType = 0;
        int _columnIndexOfDatetime = 0;
        // In SQL, category_images <> '' is false for an empty string and unknown for NULL, so both
        // kinds of rows are left out; order by datetime desc puts the largest datetime first.
        final String _sql = "SELECT * FROM categories where category_images <> '' and category_owner =?  order by datetime desc";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);

        ArrayList categories;
        try {
            // The owner filter is always the literal category_owner_user, bound to the single
            // placeholder, so rows of other owners never appear.
            _stmt.bindText(1, "category_owner_user");
            // Name lookups throw if a column is absent, and the finally block still closes the
            // statement in that case.
            _columnIndexOfAutoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "auto_id");
            _columnIndexOfCategoryImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_images");
            _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
            _columnIndexOfCategoryOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_owner");
            _columnIndexOfCategoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_type");
            _columnIndexOfDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datetime");
            ArrayList _result = new ArrayList();

            while(_stmt.step()) {
                String _tmpAutoId;
                // auto_id is read as text, not as a number; a NULL becomes a Java null.
                if (_stmt.isNull(_columnIndexOfAutoId)) {
                    _tmpAutoId = null;
                } else {
                    _tmpAutoId = _stmt.getText(_columnIndexOfAutoId);
                }

                String _tmpCategoryImages;
                if (_stmt.isNull(_columnIndexOfCategoryImages)) {
                    _tmpCategoryImages = null;
                } else {
                    _tmpCategoryImages = _stmt.getText(_columnIndexOfCategoryImages);
                }

                String _tmpCategoryName;
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName);
                }

                String _tmpCategoryOwner;
                if (_stmt.isNull(_columnIndexOfCategoryOwner)) {
                    _tmpCategoryOwner = null;
                } else {
                    _tmpCategoryOwner = _stmt.getText(_columnIndexOfCategoryOwner);
                }

                String _tmpCategoryType;
                if (_stmt.isNull(_columnIndexOfCategoryType)) {
                    _tmpCategoryType = null;
                } else {
                    _tmpCategoryType = _stmt.getText(_columnIndexOfCategoryType);
                }

                // datetime goes into a primitive long with no NULL check.
                long _tmpDatetime = _stmt.getLong(_columnIndexOfDatetime);
                // Constructor arguments follow the column order above; the six values must stay in
                // this order.
                Categories _item = new Categories(_tmpAutoId, _tmpCategoryImages, _tmpCategoryName, _tmpCategoryOwner, _tmpCategoryType, _tmpDatetime);
                _result.add(_item);
            }

            categories = _result;
        } finally {
            _stmt.close();
        }

        return categories;
    }
}
