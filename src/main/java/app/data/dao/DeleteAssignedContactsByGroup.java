package app.data.dao;

import functions.Invokable;
import runtime.VoidResult;
import sqlite.Database;
import sqlite.RoomStatement;

public final class DeleteAssignedContactsByGroup implements Invokable {
    public final long $groupId;

    public DeleteAssignedContactsByGroup(long groupId) {
        this.$groupId = groupId;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        RoomStatement statement = database.prepare("DELETE FROM assignedcontacts where groupId =? and contact_id = ''");
        try {
            statement.bindLong(1, this.$groupId);
            statement.step();
            return VoidResult.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
