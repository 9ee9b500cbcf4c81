/*
 * Reacts to a Play Integrity standard token for a DialerActivityv2 by logging its arrival and
 * launching the activity's IntegrityCheckCoroutine with that token on the activity's lifecycle
 * scope, so the check is cancelled along with the activity. Every kind value takes this one
 * branch.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.room.util.SQLiteStatementUtil

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import coroutines.CoroutineLauncher


import utils.ViewUtils

class AssignedContactCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // 1: ViewCategories' refresh of the shown category now lives in ViewCategories (an inline observer).
            else -> {
                // Both casts throw ClassCastException unless the target is a DialerActivityv2 and
                // the value is a token.
                val receiver = target as DialerActivityv2
                val token = value as StandardIntegrityManager.StandardIntegrityToken
                ViewUtils.log("Integrity Token received")
                CoroutineLauncher.launch(
                    receiver.lifecycleScope,
                    null,
                    null,
                    DialerActivityv2.IntegrityCheckCoroutine(receiver, token),
                    3
                )
                return Unit
            }
        }
    }
}
