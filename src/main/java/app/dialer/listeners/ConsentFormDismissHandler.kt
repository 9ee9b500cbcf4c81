/*
 * Serves as the UMP success listener for a consent-info update and hands control to the dialer
 * activity.
 */
package app.dialer.listeners

import com.google.android.ump.ConsentInformation
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

/**
 * Reads the consent status, then calls [DialerActivityv2.loadConsentForm].
 */
internal class ConsentFormDismissHandler(
    private val activity: DialerActivityv2
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        val consentInformation = activity.consentInformation
        // The status is discarded, so the form loads whatever the status is.
        consentInformation.getConsentStatus()

        activity.loadConsentForm()
    }
}
