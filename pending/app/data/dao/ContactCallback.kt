/*
 * Hands a newly created AlertDialog to a ContactFilterController by storing it in the controller's
 * alertDialog field, so the controller keeps a reference to the dialog it shows. Every kind value
 * takes this one branch.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.room.util.SQLiteStatementUtil

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import callstatus.CallStatusIntroCoroutine
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import coroutines.CoroutineLauncher


import app.filter.ContactFilterController

class ContactCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // 1: CallStatusIntro's clear-status action now lives in actions/ConfirmAction.kt.
            else -> {
                // Both casts throw if the target or the value has a different type.
                val receiver = target as ContactFilterController
                val dialog = value as AlertDialog
                receiver.alertDialog = dialog
                return Unit
            }
        }
    }
}
