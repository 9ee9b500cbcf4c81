package app.data.dao;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import functions.Invokable;
import sqlite.Database;
import sqlite.RoomStatement;
import sqliteutil.StatementColumns;

public final class AssignedContactByGroupQuery implements Invokable {
    public final long $groupId;

    public AssignedContactByGroupQuery(long groupId) {
        this.$groupId = groupId;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        RoomStatement statement = database.prepare("SELECT * FROM assignedcontacts where groupId =? limit 1");
        try {
            statement.bindLong(1, this.$groupId);
            int dbIdIndex = StatementColumns.indexOf(statement, "db_id");
            int contactNameIndex = StatementColumns.indexOf(statement, "contact_name");
            int contactNumberIndex = StatementColumns.indexOf(statement, "contact_number");
            int contactIdIndex = StatementColumns.indexOf(statement, "contact_id");
            int typeIndex = StatementColumns.indexOf(statement, "type");
            int categoryNameIndex = StatementColumns.indexOf(statement, "categoryName");
            int mediaPathIndex = StatementColumns.indexOf(statement, "mediaPath");
            int mediaTypeIndex = StatementColumns.indexOf(statement, "mediaType");
            int ringingTypeIndex = StatementColumns.indexOf(statement, "ringingType");
            int ringingMediaPathIndex = StatementColumns.indexOf(statement, "ringingMediaPath");
            int datetimeIndex = StatementColumns.indexOf(statement, "datetime");
            int assignedTypeIndex = StatementColumns.indexOf(statement, "assignedType");
            int groupIdIndex = StatementColumns.indexOf(statement, "groupId");
            AssignedContacts assignedContacts = null;
            if (statement.step()) {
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
                long datetime = statement.getLong(datetimeIndex);
                String assignedType = statement.isNull(assignedTypeIndex) ? null : statement.getText(assignedTypeIndex);
                assignedContacts = new AssignedContacts(dbId, contactName, contactNumber, contactId, type, categoryName, mediaPath, mediaType, ringingType, ringingMediaPath, datetime, assignedType, statement.getLong(groupIdIndex));
            }
            return assignedContacts;
        } finally {
            statement.close();
        }
    }
}
