package app.data.dao;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import functions.Invokable;
import runtime.VoidResult;
import sqlite.Database;

public final class AssignedContactInsertTransaction implements Invokable {
    public final AssignedContacts $contact;
    public final AssignedContactsDaoImpl this$0;

    public AssignedContactInsertTransaction(AssignedContactsDaoImpl assignedContactsDaoImpl, AssignedContacts assignedContacts) {
        this.this$0 = assignedContactsDaoImpl;
        this.$contact = assignedContacts;
    }

    @Override // functions.Invokable
    public final Object invoke(Object connection) {
        Database database = (Database) connection;
        this.this$0.insertAdapter.o(database, this.$contact);
        return VoidResult.INSTANCE;
    }
}
