package app.dialer.listeners

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

// The consent form was answered: the form is loaded again, and shows again only while consent is still required.
class ConsentFormShowListener(private val activity: DialerActivityv2) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) = activity.loadConsentForm()
}
