package com.zenvovo.phoneapp.data.repo

import android.database.Cursor
import android.util.SparseArray
import androidx.sqlite.SQLiteConnection
import app.dialer.groupactions.ResultCallback
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import com.zenvovo.phoneapp.ui.activities.VoicemailSetting
import contacts.ContactNumber
import extensions.CursorValues
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class RepoDialogFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> RecentlyDeletedCallLogRepo.addDistinctCallLogId(
            target as ArrayList<Any?>,
            p1 as Cursor,
        )
        1 -> {
            val fragment = target as GroupDetailFragment
            p1 as List<*>?
            fragment.refreshContacts()
            Unit
        }

        2 -> {
            val array = target as SparseArray<ArrayList<ContactNumber>>
            val cursor = p1 as Cursor
            val rawContactId = CursorValues.getIntValue(cursor, "raw_contact_id")
            val number = CursorValues.getStringValue(cursor, "data1")
            val normalizedNumber = CursorValues.getStringValue(cursor, "data4")
            val type = CursorValues.getIntValue(cursor, "data2")
            val label = CursorValues.getStringValue(cursor, "data3")
            val isPrimary = CursorValues.getIntValue(cursor, "is_primary") != 0
            if (array.get(rawContactId) == null) {
                array.put(rawContactId, ArrayList())
            }
            val phoneNumber = ContactNumber(number, type, label, normalizedNumber, isPrimary)
            array.get(rawContactId).add(phoneNumber)
            Unit
        }

        else -> {
            val activity = target as VoicemailSetting
            val builder = p1 as lf.b_2
            builder.q(activity.getString(R.string.turn_voicemail_off))
            val message =
                activity.getString(R.string.this_feature_will_turn_of_auto_redial_as_well_do_you_want_to_turn_both_off)
            builder.a.f = message
            val turnOff = activity.getString(R.string.turn_off)
            val onTurnOff = ResultCallback(activity, 2)
            builder.n(turnOff, MainThreadAltClickListener(onTurnOff))
            val cancel = activity.getString(R.string.lbl_cancel)
            DialogButtonHelper.addCancelButton(DialogStrings.requireText(cancel, "getString(...)"), builder, cancel)
            Unit
        }
    }
}
