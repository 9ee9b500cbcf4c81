package app.fragments.actions

import app.filter.ContactFilterController
import models.ContactSource

// Lambda group; kind 3: the contact-source filter received its sources (then it counts and shows them).
class ContactsLoaderAction(
    private val target: Any,
    private val kind: Int
) : (ArrayList<ContactSource>) -> Unit {
    override fun invoke(sources: ArrayList<ContactSource>) {
        val controller = target as ContactFilterController
        controller.contacts.clear()
        controller.contacts.addAll(sources)
        controller.ready = true
        controller.updateCounts()
    }
}
