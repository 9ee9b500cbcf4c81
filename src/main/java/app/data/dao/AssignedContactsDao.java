/*
 * Declares the data-access contract for assigned-contact records: writes, lookups by id, number,
 * group, contact id or category name, and deletes. Methods that take a Continuation and return
 * Object follow the Kotlin suspend-function convention, so callers get their result when the
 * continuation resumes. getAllAssignedContacts returns synchronously and blocks its caller, while
 * the LiveData methods hand back observable holders instead of one-shot values.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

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

   /**
    * Returns a LiveData rather than a list, so observers receive updated lists instead of calling
    * again.
    */
   LiveData<List<AssignedContacts>> observeAssignedContacts();

   LiveData<AssignedContacts> observeByGroupId(long groupId);

   Object getAssignedContactByNumber(String contactNumber, Continuation<? super AssignedContacts> continuation);

   Object deleteByGroupId(long groupId, Continuation<? super Unit> continuation);

   Object deleteAssignedContacts(List<AssignedContacts> contacts, Continuation<? super Unit> continuation);

   Object deleteByContactNumber(String contactNumber, Continuation<? super Unit> continuation);

   Object loadByCategoryName(String categoryName, Continuation<? super List<AssignedContacts>> continuation);

   LiveData<AssignedContacts> observeByContactId(String contactId);

   Object loadAllAssignedContacts(Continuation<? super List<AssignedContacts>> continuation);

   Object loadContactAssignments(Continuation<? super List<AssignedContacts>> continuation);
}
