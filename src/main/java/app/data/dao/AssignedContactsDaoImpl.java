/*
 * Implements the assigned-contacts DAO on top of one DhunDb_Impl. Each suspend method passes a
 * block that takes a connection to DBUtil.performSuspending. getAllAssignedContacts uses
 * performBlocking instead. The three observe methods build LiveData through the database's
 * invalidation tracker, so their query runs again when the assignedcontacts table changes. All
 * reads set Room's read-only flag and open no transaction, while the deletes, inserts and the
 * upsert run as writes inside a transaction. The entity adapters are built once in the constructor
 * and kept in public fields, so the transaction blocks that receive this DAO can use them.
 */
package app.data.dao;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;
import androidx.sqlite.SQLiteStatement;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class AssignedContactsDaoImpl implements AssignedContactsDao {
    public final DhunDb_Impl __db;
    public final AssignedContactsDeleteAdapter __deleteAdapterOfAssignedContacts;
    public final AssignedContactsInsertAdapter __insertAdapterOfAssignedContacts;
    public final AssignedContactsUpdateAdapter __updateAdapterOfAssignedContacts;

    public AssignedContactsDaoImpl(DhunDb_Impl db) {
        this.__db = db;
        this.__insertAdapterOfAssignedContacts = new AssignedContactsInsertAdapter(0);
        this.__deleteAdapterOfAssignedContacts = new AssignedContactsDeleteAdapter();
        this.__updateAdapterOfAssignedContacts = new AssignedContactsUpdateAdapter();
    }

    @Override
    public final Object loadContactAssignments(Continuation<? super List<AssignedContacts>> continuation) {
        // The boolean pair is Room's read-only and in-transaction flags; true, false lets the
        // query use a reader connection without opening a transaction.
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new GetAllAssignedContacts(), continuation);
    }

    @Override
    public final Object deleteAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        // false, true marks the block as a write inside one transaction, so if deleting any entity
        // in the list throws, the whole batch rolls back.
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            __deleteAdapterOfAssignedContacts.handleMultiple(_connection, list);
            // Unit.INSTANCE is the value the Kotlin suspend signature needs for a call that
            // returns nothing.
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object loadByCategoryName(String categoryName, Continuation<? super List<AssignedContacts>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new AssignedContactsByCategoryQuery(categoryName), continuation);
    }

    @Override
    public final Object deleteByContactNumber(String contactNumber, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            // Rows are matched on the db_id column, so the string passed in is compared with db_id
            // values; a value that matches no row deletes nothing and raises no error.
            SQLiteStatement statement = _connection.prepare("DELETE FROM assignedcontacts where db_id =?");
            try {
                statement.bindText(1, contactNumber);
                // One step runs the DELETE, and the finally block closes the statement even if
                // binding or stepping throws.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteByGroupId(long groupId, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DeleteAssignedContactsByGroup(groupId), continuation);
    }

    @Override
    public final Object loadAllAssignedContacts(Continuation<? super List<AssignedContacts>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new AssignedContactsQuery(), continuation);
    }

    @Override
    public final List<AssignedContacts> getAllAssignedContacts() {
        // performBlocking runs the query on the calling thread and blocks it until the list is
        // built; its untyped result is cast to the list type.
        return (List) DBUtil.performBlocking(this.__db, true, false, new AssignedContactsQuery2());
    }

    @Override
    public final Object getAssignedContactById(long groupId, Continuation<? super AssignedContacts> continuation) {
        // The lookup key is a group id, and GetAssignedContactByGroupId returns the first matching
        // row or null.
        return DBUtil.performSuspending(this.__db, true, false, new GetAssignedContactByGroupId(groupId), continuation);
    }

    @Override
    public final Object getAssignedContactByNumber(String number, Continuation<? super AssignedContacts> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new AssignedContactByIdQuery(number), continuation);
    }

    @Override
    public final Object insertAssignedContact(AssignedContacts assignedContacts, Continuation<? super Unit> continuation) {
        // Passing this DAO lets the block use the adapter fields inside the same write
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, new AssignedContactInsertTransaction(this, assignedContacts), continuation);
    }

    @Override
    public final Object insertAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            __insertAdapterOfAssignedContacts.insert(_connection, list);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final LiveData observeAssignedContacts() {
        // The table-name array tells the tracker which table to watch; any change to
        // assignedcontacts makes the LiveData run its query again, and false means that query runs
        // outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"assignedcontacts"}, false, new AssignedContactsByTypeQuery());
    }

    @Override
    public final LiveData observeByContactId(String contactId) {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"assignedcontacts"}, false, new AssignedContactByIdQuery(contactId));
    }

    @Override
    public final LiveData observeByGroupId(long groupId) {
        // Each call builds a new LiveData bound to this groupId; the same table watch decides when
        // it refreshes.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"assignedcontacts"}, false, new AssignedContactByGroupQuery(groupId));
    }

    @Override
    public final Object upsertAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        // The whole list is written inside one transaction, so a failure part way through leaves
        // the table unchanged.
        return DBUtil.performSuspending(this.__db, false, true, new CategoriesListWriteTransaction(this, list), continuation);
    }
}
