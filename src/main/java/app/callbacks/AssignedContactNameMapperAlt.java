/*
 * Maps an AssignedContacts item to its contact name; any other argument type throws
 * ClassCastException.
 */
package app.callbacks;

import com.zenvovo.phoneapp.data.model.AssignedContacts;

import kotlin.jvm.functions.Function1;

public final class AssignedContactNameMapperAlt implements Function1 {
    @Override
    public Object invoke(Object contact) {
        return ((AssignedContacts) contact).getContact_name();
    }
}
