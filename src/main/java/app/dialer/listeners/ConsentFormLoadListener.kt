/*
 * Stores the loaded consent form on the activity and shows it right away only when consent status
 * is REQUIRED.
 */
package app.dialer.listeners

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

class ConsentFormLoadListener(
    private val activity: DialerActivityv2
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        with(activity) {
            // The form is assigned first because the next lines read it back through the
            // activity's consentForm property.
            consentForm = form
            // show form immediately if required
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // The show listener gets the activity so it can respond after the form closes.
                consentForm.show(this, ConsentFormShowListener(this))
            }
        }
    }
}
