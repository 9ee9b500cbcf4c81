package app.data.dao;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface AssignedContactsDao {
   Object upsertAssignedContacts(List<AssignedContacts> contacts, Continuation<? super Unit> continuation);

   Object insertAssignedContacts(List<AssignedContacts> contacts, Continuation<? super Unit> continuation);

   Object insertAssignedContact(AssignedContacts contact, Continuation<? super Unit> continuation);

   List<AssignedContacts> getAllAssignedContacts();

   Object getAssignedContactById(long assignedContactId, Continuation<? super AssignedContacts> continuation);

   androidx.room.g0_2 observeAssignedContacts();

   androidx.room.g0_2 observeByGroupId(long groupId);

   Object getAssignedContactByNumber(String contactNumber, Continuation<? super AssignedContacts> continuation);

   Object deleteByGroupId(long groupId, Continuation<? super Unit> continuation);

   Object deleteAssignedContacts(List<AssignedContacts> contacts, Continuation<? super Unit> continuation);

   Object deleteByContactNumber(String contactNumber, Continuation<? super Unit> continuation);

   Object deleteByCategoryName(String categoryName, Continuation continuation);

   androidx.room.g0_2 observeByCategoryName(String category);

   Object loadAllAssignedContacts(Continuation<? super List<AssignedContacts>> continuation);

   Object deleteAllAssignedContacts(Continuation continuation);
}
