/*
 * A Runnable whose work depends on index. Index 0 refreshes the contact detail header: it writes
 * the display name, with the nickname in parentheses when one is set, into the name view, styles
 * it, decides its visibility and loads the photo. Any other index works on a different target
 * object.
 */
package app.dialer.listeners

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import utils.ViewUtils

class ContactHeaderUpdater(private val target: Any, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> (target as ContactDetailActivity).apply {
                if (contact != null) invalidateOptionsMenu()
                contact?.let {
                    with(
                        StringBuilder().append(it.getDisplayName())
                            .apply {
                                // Example: display name "Ann Lee" with nickname "Annie" becomes
                                // "Ann Lee (Annie)", while an empty nickname adds nothing.
                                if (contact!!.nickname.isNotEmpty()) append(" (${contact!!.nickname})")
                            }
                            .toString()
                    ) {
                        binding.contactName.apply {
                            isSelected = true
                            text = this@with
                        }

                        applyNameStyle(binding.contactName, this@with)

                        // the name is hidden when it is empty or no name part and no organization is set
                        ViewUtils.setVisible(
                            binding.contactName,
                            (this@with.isNotEmpty() && (contact!!.prefix.isNotEmpty() || contact!!.firstName.isNotEmpty() || contact!!.middleName.isNotEmpty() || contact!!.surname.isNotEmpty() || contact!!.suffix.isNotEmpty() || !contact!!.organization.isEmpty()))
                        )

                        // A missing photo URI is passed as an empty string, and the display name
                        // goes along with it.
                        contactsHelper.loadContactPhoto(contact?.photoUri ?: "", binding.contactPhoto, contact!!.getDisplayName())
                    }
                }
            }
            else -> {
               (target as androidx.media3.exoplayer.source.l_2).apply {
                   if (!p0) S.f(this)
               }
            }
        }
    }
}
