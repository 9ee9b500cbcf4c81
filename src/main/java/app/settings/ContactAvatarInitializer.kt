/*
 * Builds the contact style adapter and works out which avatar styles are still new to the user. A
 * style counts as new until its shown flag is stored. Each new style is flagged at once, so it is
 * passed to the adapter as new on the first build only.
 */
package app.settings

import androidx.core.content.edit
import app.callbacks.AvatarStyleSelectionHandler
import app.ui.adapter.ContactStyleAdapter
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity

class ContactAvatarInitializer(private val activity: ContactAvatarActivity)


    : Function0<ContactStyleAdapter> {
        override fun invoke(): ContactStyleAdapter {
            val selectionHandler = AvatarStyleSelectionHandler(activity)
            val contactsHelper = activity.contactsHelper
            val styleKeys = listOf("Expressive", "Letter 2")
            val newStyles = ArrayList<String>()
            // With neither flag set, both Expressive and Letter 2 are new, and on every later call
            // the list comes out empty.
            for (v in styleKeys) {
                if (!activity.settings.inner.getBoolean("new_contact_avatar_shown_$v", false)) {
                    newStyles.add(v)
                }
            }
            for (v2 in newStyles) {
                // Flags are written after the check loop has finished, so this build still sees
                // the styles as new.
                activity.settings.inner.edit {
                    putBoolean("new_contact_avatar_shown_$v2", true)
                    apply()
                }
            }
            val openStyles = newStyles.toSet()
            return ContactStyleAdapter(activity, selectionHandler, contactsHelper, openStyles)
        }
    }
