package app.dialer.listeners

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import qg.b_2

/**
 * Reads the consent status, then calls [DialerActivityv2.loadConsentForm].
 */
internal class ConsentFormDismissHandler(
    private val activity: DialerActivityv2
) : b_2.a_2 {
    override fun a() {
        val consentInformation = activity.consentInformation
        consentInformation.getConsentStatus()

        activity.loadConsentForm()
    }
}
