/*
 * Menu callback that opens the contact options for the number, but only while the fragment still
 * has an activity.
 */
package app.incall.ui

import app.common.showContactOptions

class AddContactAction(private val fragment: CallCardFragment, private val number: String?) :
    () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            showContactOptions(activity, number!!)
        }
    }
}
