/*
 * Deletes one assigned-contact row matched by contact_id; Room's delete-or-update adapter prepares
 * createQuery and calls bind with each entity.
 */
package app.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AssignedContacts;

public final class AssignedContactsDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        AssignedContacts assignedContacts = (AssignedContacts) entity;
        // A null contact_id binds NULL, and because `= NULL` never matches in SQL, such an entity
        // deletes no rows.
        if (assignedContacts.getContact_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, assignedContacts.getContact_id());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AssignedContacts` WHERE `contact_id` = ?";
    }

    public AssignedContactsDeleteAdapter() {
    }
}
