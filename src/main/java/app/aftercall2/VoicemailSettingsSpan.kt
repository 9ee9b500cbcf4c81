/*
 * Clickable text span for the after-call screen. On a tap, it logs a POST_CALL_OPTIONS_CLICKED
 * event and then starts the VoicemailSetting activity from the fragment.
 */
package app.aftercall2

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting

class VoicemailSettingsSpan(private val fragment: AfterCallFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        ViewUtils.logEvent(AnalyticsEvent("POST_CALL_OPTIONS_CLICKED", 1))
        // requireContext throws if the fragment is detached when the span is tapped.
        val context = fragment.requireContext()
        fragment.startActivity(Intent(context, VoicemailSetting::class.java))
    }
}
