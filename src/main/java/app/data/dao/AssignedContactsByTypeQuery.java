/*
 * Reads rows from the assignedcontacts table and maps each one into an AssignedContacts object,
 * newest datetime first. invoke prepares one statement on the connection it is given and binds the
 * type filter. It then resolves every column index once by name and steps through the rows to
 * build a list. The statement is closed in finally whether the loop finishes or throws.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.data.model.AssignedContacts;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

public final class AssignedContactsByTypeQuery implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        // The filter matches rows whose assignedType is empty text or equals the bound value. A
        // row with a NULL assignedType passes neither test in SQL, so it is left out.
        SQLiteStatement statement = database.prepare("SELECT * FROM assignedcontacts where assignedType='' or assignedType =? order by datetime desc");
        try {
            statement.bindText(1, "ASSIGNED_CONTACT");
            // Each lookup throws if the named column is absent from the result. A schema missing
            // any of these thirteen columns therefore fails here, before any row is read.
            int dbIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "db_id");
            int contactNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_name");
            int contactNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_number");
            int contactIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_id");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int categoryNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryName");
            int mediaPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaPath");
            int mediaTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaType");
            int ringingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringingType");
            int ringingMediaPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringingMediaPath");
            int datetimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "datetime");
            int assignedTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "assignedType");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupId");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // Text columns go through isNull so that SQL NULL becomes Java null rather than
                // being read as text.
                String dbId = statement.isNull(dbIdIndex) ? null : statement.getText(dbIdIndex);
                String contactName = statement.isNull(contactNameIndex) ? null : statement.getText(contactNameIndex);
                String contactNumber = statement.isNull(contactNumberIndex) ? null : statement.getText(contactNumberIndex);
                String contactId = statement.isNull(contactIdIndex) ? null : statement.getText(contactIdIndex);
                String type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                String categoryName = statement.isNull(categoryNameIndex) ? null : statement.getText(categoryNameIndex);
                String mediaPath = statement.isNull(mediaPathIndex) ? null : statement.getText(mediaPathIndex);
                String mediaType = statement.isNull(mediaTypeIndex) ? null : statement.getText(mediaTypeIndex);
                String ringingType = statement.isNull(ringingTypeIndex) ? null : statement.getText(ringingTypeIndex);
                String ringingMediaPath = statement.isNull(ringingMediaPathIndex) ? null : statement.getText(ringingMediaPathIndex);
                // datetime and groupId are read as longs with no null check, unlike the text
                // columns.
                long datetime = statement.getLong(datetimeIndex);
                String assignedType = statement.isNull(assignedTypeIndex) ? null : statement.getText(assignedTypeIndex);
                long groupId = statement.getLong(groupIdIndex);
                // The constructor arguments follow the same order as the index lookups above.
                // Swapping two of them would silently put values into the wrong fields.
                arrayList.add(new AssignedContacts(dbId, contactName, contactNumber, contactId, type, categoryName, mediaPath, mediaType, ringingType, ringingMediaPath, datetime, assignedType, groupId));
            }
            // A query with no matching rows returns an empty list, never null.
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
