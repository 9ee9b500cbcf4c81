package app.data.dao;

import androidx.sqlite.SQLiteStatement;
import com.zenvovo.phoneapp.data.model.AssignedContacts;

public final class AssignedContactsDeleteAdapter extends androidx.room.e_2 {
    @Override
    public final void a(SQLiteStatement statement, Object entity) {
        AssignedContacts assignedContacts = (AssignedContacts) entity;
        if (assignedContacts.getContact_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, assignedContacts.getContact_id());
        }
    }

    @Override
    public final String b() {
        return "DELETE FROM `AssignedContacts` WHERE `contact_id` = ?";
    }

    public AssignedContactsDeleteAdapter() {
        super(0);
    }
}
