package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AssignedContacts;
import kotlin.jvm.functions.Function1;

public final class GetAssignedContactByGroupId implements Function1 {
    public final long groupId;

    public GetAssignedContactByGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public final Object invoke(Object obj) {
        long groupId = this.groupId;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM assignedcontacts where groupId =? limit 1");
        AssignedContacts assignedContacts = null;
        try {
            statement.bindLong(1, groupId);
            int dbIdIndex = et.b_2.d(statement, "db_id");
            int contactNameIndex = et.b_2.d(statement, "contact_name");
            int contactNumberIndex = et.b_2.d(statement, "contact_number");
            int contactIdIndex = et.b_2.d(statement, "contact_id");
            int typeIndex = et.b_2.d(statement, "type");
            int categoryNameIndex = et.b_2.d(statement, "categoryName");
            int mediaPathIndex = et.b_2.d(statement, "mediaPath");
            int mediaTypeIndex = et.b_2.d(statement, "mediaType");
            int ringingTypeIndex = et.b_2.d(statement, "ringingType");
            int ringingMediaPathIndex = et.b_2.d(statement, "ringingMediaPath");
            int datetimeIndex = et.b_2.d(statement, "datetime");
            int assignedTypeIndex = et.b_2.d(statement, "assignedType");
            int groupIdIndex = et.b_2.d(statement, "groupId");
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
