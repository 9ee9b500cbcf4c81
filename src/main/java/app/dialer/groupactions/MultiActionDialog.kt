package app.dialer.groupactions

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import cursors.CursorUtil
import database.Database
import dialogs.AlertDialogBuilder
import handlers.MultiActionHandler
import models.SortableContact
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener

class MultiActionDialog(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as GroupsFragment
                val group = payload as SortableContact
                val builder = input as AlertDialogBuilder
                val msg = fragment.getString(R.string.sure_delete_group, group.title)
                builder.setMessage(msg)
                builder.setPositiveButton(
                    fragment.getString(R.string.delete),
                    MainThreadAltClickListener(MultiActionHandler(1, group, fragment)),
                )
                val cancelStr = fragment.getString(R.string.lbl_cancel)
                var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
                DialogButtonHelper.setButtonListener(cancelButton, builder, cancelStr)
                return Unit
            }
            1 -> {
                val sql = target as String?
                val args = payload as List<Int?>?
                val db = input as Database
                val stmt = db.compileStatement(sql)
                var i = 1
                try {
                    for (arg in args!!) {
                        if (arg == null) stmt.bindNull(i) else stmt.bindInt(i, arg)
                        i++
                    }
                    val _stmt = stmt
                    val _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "trashId")
                    val _cursorIndexOfOriginalCallLogId = CursorUtil.getColumnIndex(_stmt, "originalCallLogId")
                    val _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_stmt, "phoneNumber")
                    val _cursorIndexOfCachedName = CursorUtil.getColumnIndex(_stmt, "cachedName")
                    val _cursorIndexOfCachedPhotoUri = CursorUtil.getColumnIndex(_stmt, "cachedPhotoUri")
                    val _cursorIndexOfCallDateMillis = CursorUtil.getColumnIndex(_stmt, "callDateMillis")
                    val _cursorIndexOfDuration = CursorUtil.getColumnIndex(_stmt, "duration")
                    val _cursorIndexOfType = CursorUtil.getColumnIndex(_stmt, "type")
                    val _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndex(_stmt, "phoneAccountId")
                    val _cursorIndexOfFeatures = CursorUtil.getColumnIndex(_stmt, "features")
                    val _cursorIndexOfDeletedAtMillis = CursorUtil.getColumnIndex(_stmt, "deletedAtMillis")
                    val _result = mutableListOf<RecentlyDeletedCallLog>()
                    while (_stmt.step()) {
                        val _item: RecentlyDeletedCallLog
                        val _tmpTrashId: Int
                        _tmpTrashId = _stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpOriginalCallLogId: Int
                        _tmpOriginalCallLogId = _stmt.getLong(_cursorIndexOfOriginalCallLogId).toInt()
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _stmt.getString(_cursorIndexOfPhoneNumber)
                        }
                        val _tmpCachedName: String?
                        if (_stmt.isNull(_cursorIndexOfCachedName)) {
                            _tmpCachedName = null
                        } else {
                            _tmpCachedName = _stmt.getString(_cursorIndexOfCachedName)
                        }
                        val _tmpCachedPhotoUri: String?
                        if (_stmt.isNull(_cursorIndexOfCachedPhotoUri)) {
                            _tmpCachedPhotoUri = null
                        } else {
                            _tmpCachedPhotoUri = _stmt.getString(_cursorIndexOfCachedPhotoUri)
                        }
                        val _tmpCallDateMillis: Long
                        _tmpCallDateMillis = _stmt.getLong(_cursorIndexOfCallDateMillis)
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _tmpPhoneAccountId: String?
                        if (_stmt.isNull(_cursorIndexOfPhoneAccountId)) {
                            _tmpPhoneAccountId = null
                        } else {
                            _tmpPhoneAccountId = _stmt.getString(_cursorIndexOfPhoneAccountId)
                        }
                        val _tmpFeatures: Int
                        _tmpFeatures = _stmt.getLong(_cursorIndexOfFeatures).toInt()
                        val _tmpDeletedAtMillis: Long
                        _tmpDeletedAtMillis = _stmt.getLong(_cursorIndexOfDeletedAtMillis)
                        _item =
                            RecentlyDeletedCallLog(
                                id = _tmpTrashId,
                                originalCallLogId = _tmpOriginalCallLogId,
                                phoneNumber = _tmpPhoneNumber,
                                cachedName = _tmpCachedName,
                                cachedPhotoUri = _tmpCachedPhotoUri,
                                callDateMillis = _tmpCallDateMillis,
                                duration = _tmpDuration,
                                type = _tmpType,
                                phoneAccountId = _tmpPhoneAccountId,
                                features = _tmpFeatures,
                                deletedAtMillis = _tmpDeletedAtMillis,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val context = target as RecentlyDeletedActivity
                val selectedLogs = payload as ArrayList<*>
                val builder = input as AlertDialogBuilder
                builder.setTitle(context.getString(R.string.delete_permanently))
                val msg = context.getString(R.string.delete_selected_logs_permanently_message, selectedLogs.size.toString())
                builder.setMessage(msg)
                builder.setPositiveButton(
                    context.getString(R.string.delete),
                    MainThreadAltClickListener(MultiActionHandler(2, context, selectedLogs)),
                )
                val cancelStr = context.getString(R.string.lbl_cancel)
                var cancelButton = DialogStrings.createDialogButton(cancelStr, "getString(...)")
                DialogButtonHelper.setButtonListener(cancelButton, builder, cancelStr)
                return Unit
            }
        }
    }

}
