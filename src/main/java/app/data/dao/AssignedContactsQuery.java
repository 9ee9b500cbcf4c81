/*
 * Reads every row of the assignedcontacts table into a list of AssignedContacts when invoked with
 * a SQLite connection. Column positions are looked up by name once, then each stepped row is
 * copied field by field into a new object in constructor order. The statement is closed in a
 * finally block whether reading succeeds or throws, and an empty table yields an empty list, not
 * null.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AssignedContacts;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AssignedContactsQuery implements Function1 {
    @Override
    public Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
        // Placeholders only; each is overwritten by a name lookup before any row is read.
        int _columnIndexOfDbId = 0;
        int _columnIndexOfContactName = 0;
        int _columnIndexOfContactNumber = 0;
        int _columnIndexOfContactId = 0;
        int _columnIndexOfType = 0;
        int _columnIndexOfCategoryName = 0;
        int _columnIndexOfMediaPath = 0;
        int _columnIndexOfMediaType = 0;
        int _columnIndexOfRingingType = 0;
        int _columnIndexOfRingingMediaPath = 0;
        int _columnIndexOfDatetime = 0;
        int _columnIndexOfAssignedType = 0;
        int _columnIndexOfGroupId = 0;
        final String _sql = "SELECT * FROM assignedcontacts";
        // Preparing happens outside the try, so a prepare failure propagates without reaching the
        // close in finally.
        SQLiteStatement _stmt = _connection_1.prepare(_sql);

        ArrayList contacts;
        try {
            // Lookup by name keeps the mapping correct whatever column order SELECT * returns; if
            // any of the 13 names is missing the lookup throws, and finally still closes the
            // statement.
            _columnIndexOfDbId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "db_id");
            _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
            _columnIndexOfContactNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_number");
            _columnIndexOfContactId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
            _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryName");
            _columnIndexOfMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaPath");
            _columnIndexOfMediaType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaType");
            _columnIndexOfRingingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringingType");
            _columnIndexOfRingingMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringingMediaPath");
            _columnIndexOfDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datetime");
            _columnIndexOfAssignedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assignedType");
            _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            ArrayList _result = new ArrayList();

            // step advances to the next row and returns false after the last one, ending the loop;
            // with no rows the body never runs.
            while(_stmt.step()) {
                String _tmpDbId;
                // Text columns are checked for NULL first, so a missing value becomes a Java null
                // rather than being read as text.
                if (_stmt.isNull(_columnIndexOfDbId)) {
                    _tmpDbId = null;
                } else {
                    _tmpDbId = _stmt.getText(_columnIndexOfDbId);
                }

                String _tmpContactName;
                if (_stmt.isNull(_columnIndexOfContactName)) {
                    _tmpContactName = null;
                } else {
                    _tmpContactName = _stmt.getText(_columnIndexOfContactName);
                }

                String _tmpContactNumber;
                if (_stmt.isNull(_columnIndexOfContactNumber)) {
                    _tmpContactNumber = null;
                } else {
                    _tmpContactNumber = _stmt.getText(_columnIndexOfContactNumber);
                }

                String _tmpContactId;
                if (_stmt.isNull(_columnIndexOfContactId)) {
                    _tmpContactId = null;
                } else {
                    _tmpContactId = _stmt.getText(_columnIndexOfContactId);
                }

                String _tmpType;
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType);
                }

                String _tmpCategoryName;
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName);
                }

                String _tmpMediaPath;
                if (_stmt.isNull(_columnIndexOfMediaPath)) {
                    _tmpMediaPath = null;
                } else {
                    _tmpMediaPath = _stmt.getText(_columnIndexOfMediaPath);
                }

                String _tmpMediaType;
                if (_stmt.isNull(_columnIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                }

                String _tmpRingingType;
                if (_stmt.isNull(_columnIndexOfRingingType)) {
                    _tmpRingingType = null;
                } else {
                    _tmpRingingType = _stmt.getText(_columnIndexOfRingingType);
                }

                String _tmpRingingMediaPath;
                if (_stmt.isNull(_columnIndexOfRingingMediaPath)) {
                    _tmpRingingMediaPath = null;
                } else {
                    _tmpRingingMediaPath = _stmt.getText(_columnIndexOfRingingMediaPath);
                }

                // datetime is read straight into a primitive long with no NULL check, unlike the
                // text columns around it.
                long _tmpDatetime = _stmt.getLong(_columnIndexOfDatetime);
                String _tmpAssignedType;
                if (_stmt.isNull(_columnIndexOfAssignedType)) {
                    _tmpAssignedType = null;
                } else {
                    _tmpAssignedType = _stmt.getText(_columnIndexOfAssignedType);
                }

                // groupId is likewise a primitive long read without a NULL check.
                long _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                // Argument order must match the AssignedContacts constructor; two adjacent String
                // arguments swapped here would still compile and put values in the wrong fields.
                AssignedContacts _item = new AssignedContacts(_tmpDbId, _tmpContactName, _tmpContactNumber, _tmpContactId, _tmpType, _tmpCategoryName, _tmpMediaPath, _tmpMediaType, _tmpRingingType, _tmpRingingMediaPath, _tmpDatetime, _tmpAssignedType, _tmpGroupId);
                _result.add(_item);
            }

            contacts = _result;
        } finally {
            // Closing in finally releases the prepared statement even when a lookup or read throws
            // midway, and the half-built list is then discarded.
            _stmt.close();
        }

        return contacts;
    }
}
