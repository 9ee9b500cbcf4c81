/*
 * Wraps two actions as a one-argument function chosen by the type code: type 0 passes a dialog
 * confirmation to the miscellaneous settings fragment, and any other code marks the referral as
 * validated on a ReferralSheet and closes it.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import sheets.ReferralSheet

class ReferralFunction(val target: Fragment, val type: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (type) {

            0 -> {
                return MiscellaneousSettingsFragment.onDialogConfirmed(target as MiscellaneousSettingsFragment, result as DialogInterface)
            }

            else -> {
                val sheet = target as ReferralSheet
                val prefs = sheet.settings.inner
                // The argument is ignored in this branch, and the flag is saved to the sheet's
                // settings before the sheet is dismissed.
                val editor = prefs.edit()
                editor.putBoolean("REFERRAL_VALIDATED", true)
                editor.commit()
                editor.apply()
                sheet.dismiss()
                return Unit
            }
        }
    }

}
