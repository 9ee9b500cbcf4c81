/*
 * Wraps a batch write as a function of a connection. invoke passes the connection and $items to
 * this$0's __updateAdapterOfAssignedContacts through handleMultiple, then returns Unit.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;



import java.util.List;

public final class CategoriesListWriteTransaction implements Function1 {
    public final List $items;
    public final AssignedContactsDaoImpl this$0;

    public CategoriesListWriteTransaction(AssignedContactsDaoImpl assignedContactsDaoImpl, List list) {
        this.this$0 = assignedContactsDaoImpl;
        this.$items = list;
    }

    @Override // functions.Function1
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        this.this$0.__updateAdapterOfAssignedContacts.handleMultiple(database, this.$items);
        return Unit.INSTANCE;
    }
}
