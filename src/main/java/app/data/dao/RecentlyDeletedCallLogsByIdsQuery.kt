package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.data.model.RecentlyDeletedCallLog

// Reads the recently-deleted call logs whose trash ids are bound to the query (RecentlyDeletedCallLogDao.getByIds).
class RecentlyDeletedCallLogsByIdsQuery(
    val target: Any?,
    val payload: Any?,
) : (SQLiteConnection) -> List<RecentlyDeletedCallLog> {
    override fun invoke(input: SQLiteConnection): List<RecentlyDeletedCallLog> {
        val sql = target as String
        val args = payload as List<Int?>
        val db = input
        val stmt = db.prepare(sql)
        var i = 1
        try {
            for (arg in args) {
                if (arg == null) stmt.bindNull(i) else stmt.bindLong(i, arg.toLong())
                i++
            }
            val _stmt = stmt
            val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "trashId")
            val _cursorIndexOfOriginalCallLogId = getColumnIndexOrThrow(_stmt, "originalCallLogId")
            val _cursorIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phoneNumber")
            val _cursorIndexOfCachedName = getColumnIndexOrThrow(_stmt, "cachedName")
            val _cursorIndexOfCachedPhotoUri = getColumnIndexOrThrow(_stmt, "cachedPhotoUri")
            val _cursorIndexOfCallDateMillis = getColumnIndexOrThrow(_stmt, "callDateMillis")
            val _cursorIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _cursorIndexOfPhoneAccountId = getColumnIndexOrThrow(_stmt, "phoneAccountId")
            val _cursorIndexOfFeatures = getColumnIndexOrThrow(_stmt, "features")
            val _cursorIndexOfDeletedAtMillis = getColumnIndexOrThrow(_stmt, "deletedAtMillis")
            val _result = mutableListOf<RecentlyDeletedCallLog>()
            while (_stmt.step()) {
                val _item: RecentlyDeletedCallLog
                val _tmpTrashId: Int
                _tmpTrashId = _stmt.getLong(_cursorIndexOfId).toInt()
                val _tmpOriginalCallLogId: Int
                _tmpOriginalCallLogId = _stmt.getLong(_cursorIndexOfOriginalCallLogId).toInt()
                val _tmpPhoneNumber: String
                _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber)
                val _tmpCachedName: String
                _tmpCachedName = _stmt.getText(_cursorIndexOfCachedName)
                val _tmpCachedPhotoUri: String
                _tmpCachedPhotoUri = _stmt.getText(_cursorIndexOfCachedPhotoUri)
                val _tmpCallDateMillis: Long
                _tmpCallDateMillis = _stmt.getLong(_cursorIndexOfCallDateMillis)
                val _tmpDuration: Int
                _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                val _tmpType: Int
                _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                val _tmpPhoneAccountId: String
                _tmpPhoneAccountId = _stmt.getText(_cursorIndexOfPhoneAccountId)
                val _tmpFeatures: Int
                _tmpFeatures = _stmt.getLong(_cursorIndexOfFeatures).toInt()
                val _tmpDeletedAtMillis: Long
                _tmpDeletedAtMillis = _stmt.getLong(_cursorIndexOfDeletedAtMillis)
                _item =
                    RecentlyDeletedCallLog(
                        trashId = _tmpTrashId,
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
}
