/*
 * Runnable that fills the voicemail fragment's contact header. It shows the contact's display
 * name, or the lookup key when there is no contact, shows the contact row only for a known
 * contact, and loads the avatar. It touches views only while the fragment is added and has a view,
 * so it can safely run after being posted. Any exception raised while binding is swallowed,
 * leaving the header partly updated.
 */
package app.aftercall2

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils

class ContactHeaderUpdater(
    private val fragment: VoicemailFragment,
    private val contact: Contact?,
    private val lookupKey: String
) : Runnable {

    override fun run() {
        val localContact = contact
        if (fragment.isAdded && fragment.view != null) {
            try {
                ViewUtils.log("Contact Voicemail - $localContact Look up key")

                val identifier = if (localContact != null) {
                    localContact.getDisplayName()
                } else {
                    lookupKey
                }

                val binding = fragment.binding
                val contactListBg = binding.listContainer

                val hasContact = localContact != null
                val sectionText = binding.textTwo
                sectionText.text = identifier
                ViewUtils.setVisible(contactListBg, hasContact)

                contactListBg.setOnClickListener(ContactCallClickListener(localContact, fragment))

                // Follows the same rule as the row's visibility: the weight sum is 4 with a
                // contact and 3 without one.
                binding.footer.weightSum = if (hasContact) 4f else 3f

                // With no contact, an empty photo URI is passed and the lookup key serves as the
                // name for the avatar.
                fragment.contactsHelper.loadAvatar(
                    localContact?.photoUri.orEmpty(),
                    fragment.binding.iconTwo,
                    identifier
                )
            } catch (e: Exception) {
            }
        }
    }
}
