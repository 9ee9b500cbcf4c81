/*
 * Returns true only for an AssignedContacts whose type equals "CB_CATEGORY"; other arguments fail
 * the cast.
 */
package app.backup3

import com.zenvovo.phoneapp.data.model.AssignedContacts

class AssignedContactsFilter public constructor() : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return "CB_CATEGORY" == (p1 as AssignedContacts).type
    }
}
