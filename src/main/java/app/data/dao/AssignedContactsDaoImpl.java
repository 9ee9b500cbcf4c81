package app.data.dao;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import kotlin.Unit;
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
    public final Object deleteAllAssignedContacts(Continuation continuation) {
        return lh.h.e(this.__db, continuation, new GetAllAssignedContacts(), true, false);
    }

    @Override
    public final Object deleteAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new app.fragments.actions.UnblockConfirmOrSubmitAction(1, this, list), false, true);
    }

    @Override
    public final Object deleteByCategoryName(String categoryName, Continuation continuation) {
        return lh.h.e(this.__db, continuation, new DeleteByCategoryName(categoryName, 0), true, false);
    }

    @Override
    public final Object deleteByContactNumber(String contactNumber, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new app.ui.callbacks.DeleteByContactNumberCallback(contactNumber, 1), false, true);
    }

    @Override
    public final Object deleteByGroupId(long groupId, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new DeleteAssignedContactsByGroup(groupId), false, true);
    }

    @Override
    public final Object getAllAssignedContacts(Continuation<? super List<AssignedContacts>> continuation) {
        return lh.h.e(this.__db, continuation, new AssignedContactsQuery(), true, false);
    }

    @Override
    public final List<AssignedContacts> getAllAssignedContactss() {
        return (List) lh.h.d(this.__db, true, false, new AssignedContactsQuery2());
    }

    @Override
    public final Object getAssignedContactById(long groupId, Continuation<? super AssignedContacts> continuation) {
        return lh.h.e(this.__db, continuation, new GetAssignedContactByGroupId(groupId), true, false);
    }

    @Override
    public final Object getAssignedContactByNumber(String number, Continuation<? super AssignedContacts> continuation) {
        return lh.h.e(this.__db, continuation, new ContactCallback(number, 0), true, false);
    }

    @Override
    public final Object insertAssignedContact(AssignedContacts assignedContacts, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new AssignedContactInsertTransaction(this, assignedContacts), false, true);
    }

    @Override
    public final Object insertAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new app.fragments.actions.BlockConfirmOrSubmitAction(1, this, list), false, true);
    }

    @Override
    public final androidx.room.g0_2 observeAssignedContacts() {
        return this.__db.getInvalidationTracker().b(new String[]{"assignedcontacts"}, new AssignedContactsByTypeQuery());
    }

    @Override
    public final androidx.room.g0_2 observeByCategoryName(String categoryName) {
        return this.__db.getInvalidationTracker().b(new String[]{"assignedcontacts"}, new AssignedContactCallback(categoryName, 0));
    }

    @Override
    public final androidx.room.g0_2 observeByGroupId(long groupId) {
        return this.__db.getInvalidationTracker().b(new String[]{"assignedcontacts"}, new AssignedContactByGroupQuery(groupId));
    }

    @Override
    public final Object upsertAssignedContacts(List<AssignedContacts> list, Continuation<? super Unit> continuation) {
        return lh.h.e(this.__db, continuation, new CategoriesListWriteTransaction(this, list), false, true);
    }
}
