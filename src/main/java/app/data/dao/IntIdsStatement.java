package app.data.dao;

import functions.Invokable;
import runtime.VoidResult;
import sqlite.Database;
import sqlite.RoomStatement;

import java.util.List;

public final class IntIdsStatement implements Invokable {
    public final List<Integer> $ids;
    public final String $sql;

    public IntIdsStatement(String sql, List<Integer> ids) {
        this.$sql = sql;
        this.$ids = ids;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        RoomStatement statement = database.prepare(this.$sql);
        try {
            // placeholders are bound in list order, null ids as SQL NULL
            int index = 1;
            for (Integer num : this.$ids) {
                if (num == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindLong(index, num.intValue());
                }
                index++;
            }
            statement.step();
            return VoidResult.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
