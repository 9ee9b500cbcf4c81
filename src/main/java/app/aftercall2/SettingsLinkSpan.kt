/*
 * A clickable text span that opens the VoicemailSetting activity from the owning fragment's
 * context when tapped.
 */
package app.aftercall2

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting

class SettingsLinkSpan(private val fragment: VoicemailFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(
            Intent(fragment.requireContext(), VoicemailSetting::class.java)
        )
    }
}
