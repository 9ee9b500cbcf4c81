package app.incall.ui

import util.showContactOptions

class AddContactAction(private val fragment: CallCardFragment, private val number: String?) :
    () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            showContactOptions(activity, number!!)
        }
    }
}
