/*
 * For kind 0, copies a recent call's number to the system clipboard as plain text labeled "Phone
 * number", then shows the copied toast. The when has no other branch, so any other kind does
 * nothing.
 */
package app.fragments.actions

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import models.RecentCall
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import utils.ViewUtils
import calls.ContactCallHelper
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R

public class ClipboardOrPermissionAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // first must be a RecentCall and second a FragmentActivity, or these casts throw.
                val call = first as RecentCall
                val activity = second as FragmentActivity
                val copyText = call.number
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Phone number", copyText)
                // setPrimaryClip replaces the current clip, so whatever the user had copied before
                // is lost.
                clipboard.setPrimaryClip(clip)
                ViewUtils.showToast(activity, activity.getString(R.string.copied))
                return Unit
            }
        }
    }
}
