package app.data.dao;

import functions.Invokable;
import runtime.VoidResult;
import sqlite.Database;

import java.util.List;

public final class CategoriesListWriteTransaction implements Invokable {
    public final List $items;
    public final AssignedContactsDaoImpl this$0;

    public CategoriesListWriteTransaction(AssignedContactsDaoImpl assignedContactsDaoImpl, List list) {
        this.this$0 = assignedContactsDaoImpl;
        this.$items = list;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        this.this$0.updateAdapter.d(database, this.$items);
        return VoidResult.INSTANCE;
    }
}
