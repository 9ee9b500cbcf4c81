/*
 * Deletes the assigned-contact record for one contact id, which the repository takes as a string.
 */
package app.dialer.viewmodel

import kotlinx.coroutines.CoroutineScope

class RemoveAssignedContactSuspend(
    private val viewModel: DialerViewModel,
    private val contactId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.assignedContactsRepo.removeAssignedContactById(this.contactId.toString())
    }
}
