/*
 * Handles a dialog confirmation for two owners picked by kind: kind 0 passes the dialog to
 * SettingsFragment, and any other kind unblocks every number of the contact shown in
 * ContactDetailActivity.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.DialogInterface

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity

import blocking.unblockNumber
import utils.showToast

class ContactUnblockDialogListener(val owner: Any, val kind: Int) : wu.l_2<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> { val settingsFragment = owner as SettingsFragment; val dialog = o as DialogInterface; return SettingsFragment.handleDialogAction(settingsFragment, dialog) }
            else -> {
                val contactDetailActivity = owner as ContactDetailActivity
                val numbers = contactDetailActivity.contact?.numbers?.map { it.number }
                if (numbers != null) {
                    for (number in numbers) {
                        // Empty numbers are skipped, but the toast below still appears when the
                        // list itself is non-empty, even if every entry was empty.
                        if (number.length > 0) {
                            unblockNumber(contactDetailActivity, number)
                        }
                    }
                }
                if (numbers != null && !numbers.isEmpty()) {
                    showToast(contactDetailActivity, contactDetailActivity.getString(R.string.contact_unblocked))
                    // The refresh runs only when at least one number existed, and only after all
                    // unblock calls have been made.
                    contactDetailActivity.refreshContact()
                }
                return Unit
            }
        }
    }
}
