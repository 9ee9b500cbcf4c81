/*
 * Packages one insert of an AssignedContacts row as a function of a SQLite connection. invoke
 * takes the connection the caller supplies and hands it, with $contact, to this$0's
 * __insertAdapterOfAssignedContacts. It then returns Unit.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.data.model.AssignedContacts;


public final class AssignedContactInsertTransaction implements Function1 {
    public final AssignedContacts $contact;
    public final AssignedContactsDaoImpl this$0;

    public AssignedContactInsertTransaction(AssignedContactsDaoImpl assignedContactsDaoImpl, AssignedContacts assignedContacts) {
        this.this$0 = assignedContactsDaoImpl;
        this.$contact = assignedContacts;
    }

    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        this.this$0.__insertAdapterOfAssignedContacts.insert(database, this.$contact);
        return Unit.INSTANCE;
    }
}
