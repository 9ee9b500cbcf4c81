package app.dialer.listeners

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import java.util.concurrent.atomic.AtomicReference

// The list-style dialog's save: the chosen style is stored (RECENT_STYLE, read by getListStyle) and the lists redrawn
class RecentStyleSaveAction(
    private val style: AtomicReference<String?>,
    private val activity: DialerActivityv2
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val chosen = style.get() ?: return
        activity.joltPreference.sharedPreferences.edit().putString("RECENT_STYLE", chosen).apply()
        activity.dialerViewModel.refreshRecent()
    }
}
