/*
 * Shows or hides the contact selection toolbar. Disabling it also takes the adapter out of
 * selection mode and clears its picks, and enabling it logs an analytics event.
 */
package app.fragments.actions

import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import biz.obretia.ctunesdialer.fragments.ContactsFragment

public class ContactSelectionToggleAction(
    private val fragment: ContactsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        ViewUtils.beVisibleIf(fragment.binding.selectionBar.toolbar, enabled)
        if (!enabled) {
            val contactScope = fragment.contactsAdapter
            // The guard skips the full-list redraw that notifyDataSetChanged causes when selection
            // mode was already off.
            if (contactScope.selectionMode) {
                contactScope.selectionMode = false
                contactScope.selected.clear()
                contactScope.notifyDataSetChanged()
            }
        }
        if (enabled) {
            ViewUtils.logEvent(AnalyticsEvent("CONTACT_SELECTION_ENABLED", 1))
        }
        return Unit
    }
}
