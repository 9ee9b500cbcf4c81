/*
 * Writes an assigned-contact record into the AssignedContacts table with insert-or-replace,
 * binding thirteen columns in the exact order the query lists them. Room prepares createQuery once
 * and calls bind per entity, so indexes 1 to 13 here must stay in step with that column list. Text
 * fields map null to SQL NULL, while datetime and groupId are bound as integers.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AssignedContacts;

public final class AssignedContactsInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        AssignedContacts assignedContacts = (AssignedContacts) entity;
        // Every nullable text getter gets its own null check, so a missing value binds SQL NULL
        // instead of reaching bindText.
        if (assignedContacts.getDb_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, assignedContacts.getDb_id());
        }
        if (assignedContacts.getContact_name() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, assignedContacts.getContact_name());
        }
        if (assignedContacts.getContact_number() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, assignedContacts.getContact_number());
        }
        if (assignedContacts.getContact_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, assignedContacts.getContact_id());
        }
        if (assignedContacts.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, assignedContacts.getType());
        }
        if (assignedContacts.getCategoryName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, assignedContacts.getCategoryName());
        }
        if (assignedContacts.getMediaPath() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, assignedContacts.getMediaPath());
        }
        if (assignedContacts.getMediaType() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, assignedContacts.getMediaType());
        }
        if (assignedContacts.getRingingType() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, assignedContacts.getRingingType());
        }
        if (assignedContacts.getRingingMediaPath() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, assignedContacts.getRingingMediaPath());
        }
        // Unlike the text columns, datetime and groupId are bound with bindLong and no null check,
        // so both columns are always written as integers.
        statement.bindLong(11, assignedContacts.getDatetime());
        if (assignedContacts.getAssignedType() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, assignedContacts.getAssignedType());
        }
        statement.bindLong(13, assignedContacts.getGroupId());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing row on a unique or primary
        // key removes the old row first, so the insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `AssignedContacts` (`db_id`,`contact_name`,`contact_number`,`contact_id`,`type`,`categoryName`,`mediaPath`,`mediaType`,`ringingType`,`ringingMediaPath`,`datetime`,`assignedType`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public AssignedContactsInsertAdapter(int i) {
    }
}
