/*
 * Type 0 returns Unit; any other type returns the AssignedContacts argument's categoryName.
 */
package unnamed

import com.zenvovo.phoneapp.data.model.AssignedContacts

class ContactsDialogFunction(private val type: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (type) {
			0 -> return Unit
			else -> return (p1 as AssignedContacts).categoryName
		}
	}
}
