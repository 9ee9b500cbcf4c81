package app.data.dao;

import functions.Invokable;
import runtime.VoidResult;
import sqlite.Database;
import sqlite.RoomStatement;

public final class DeleteRecentlyDeletedBefore implements Invokable {
    public final long $cutoffMillis;

    public DeleteRecentlyDeletedBefore(long cutoffMillis) {
        this.$cutoffMillis = cutoffMillis;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        RoomStatement statement = database.prepare("DELETE FROM recently_deleted_call_logs WHERE deletedAtMillis < ?");
        try {
            statement.bindLong(1, this.$cutoffMillis);
            statement.step();
            return VoidResult.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
