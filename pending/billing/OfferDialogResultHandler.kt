/*
 * Handles the result of the external offer dialog for the billing proxy activity: it forwards the
 * result to the activity's result receiver, logs any outcome that isn't a success and closes the
 * activity. It can also switch the activity to the theme named by the post-splash attribute of its
 * current theme.
 */
package billing

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.ResultReceiver
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

open class OfferDialogResultHandler(@JvmField val activity: ComponentActivity) :
        ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val uiLauncherActivity: ProxyBillingActivityV2 = activity as ProxyBillingActivityV2
        val resultIntent : Intent? = result.data
        // Billing response code carried by the result intent
        val responseCode: Int = zzc.zzh(resultIntent, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = uiLauncherActivity.Z

        // The result is forwarded before it is checked, so the receiver gets the response code
        // even on failure. A null receiver skips the send, and a null intent sends null extras.
        receiver?.send(responseCode, resultIntent?.getExtras())
        val code = result.resultCode
        // Logs when the activity result isn't RESULT_OK or the response code is nonzero; for
        // example, RESULT_CANCELED with response code 0 still logs.
        if (code != Activity.RESULT_OK || responseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " +
                    code + " and billing's responseCode: " + responseCode)
        }
        // Finishes in every case, after forwarding, so the proxy activity doesn't stay open once
        // the dialog returns.
        uiLauncherActivity.finish()
    }

    open fun applySplashScreenTheme(){
        val typedValue = TypedValue()

        val theme = (activity as DialerActivityv2).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)
        applyPostSplashTheme(theme, typedValue)
    }

    open fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        val activity = activity as DialerActivityv2
        // A missing attribute throws instead of silently keeping the current theme; passing true
        // resolves references, so resourceId holds the final theme id.
        if (!theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            throw Resources.NotFoundException(
                activity.resources.getResourceName(R.attr.postSplashScreenTheme)
                        + "Cannot set AppTheme. No theme value defined for attribute "
            )
        }
        val postSplashTheme = typedValue.resourceId
        // A resourceId of 0 means no theme resource was resolved, so setTheme is skipped.
        if (postSplashTheme != 0) activity.setTheme(postSplashTheme)
    }
}
