/*
 * Turns a dialog result into a one-argument function, with the handler picked by the type code
 * given at construction.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import models.SortableContact

class DialogResultFunction(val target: Fragment, val type: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        // Only type 0 is handled: it casts target to JoltSettingsFragment and the argument to
        // DialogInterface and returns restartAppOnConfirm's result, while any other code, such as
        // 1, ignores the argument and returns Unit.
        when (type) {

            0 -> {
                return JoltSettingsFragment.restartAppOnConfirm(target as JoltSettingsFragment, result as DialogInterface)
            }

            else -> {
                return Unit
            }
        }
    }

}
