/*
 * Action for viewing the contact: it logs the view-contact event first, then opens the summary's
 * contact id from the fragment's activity, which must be attached.
 */
package app.aftercall2

import calls.ContactCallHelper
import utils.ViewUtils
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary

class ViewContactAction(
    val summary: AfterCallSummary,
    val fragment: AfterCallFragment
) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.logEvent(AnalyticsEvent("POST_CALL_VIEW_CONTACT", 1))
        ContactCallHelper.openContact(summary.contactId, fragment.requireActivity())
    }
}
