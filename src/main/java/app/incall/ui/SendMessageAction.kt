/*
 * Menu callback that sends a message to the number through ContactCallHelper, doing nothing if the
 * fragment has no activity.
 */
package app.incall.ui

import calls.ContactCallHelper

class SendMessageAction(
    private val fragment: CallCardFragment,
    private val number: String?
) : () -> Unit {
    override fun invoke() {
        val ctx = fragment.activity
        if (ctx != null) {
            ContactCallHelper.sendMessage(ctx, number!!)
        }
    }
}
