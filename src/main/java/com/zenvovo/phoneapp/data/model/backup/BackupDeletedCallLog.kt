package com.zenvovo.phoneapp.data.model.backup

/**
 * Backup representation of a deleted call-log entry. Same shape as
 * [BackupCallLog] with the addition of `deletedAtMillis`.
 */
data class BackupDeletedCallLog(
    var originalCallLogId: Int = 0,
    var phoneNumber      : String = "",
    var cachedName       : String = "",
    var cachedPhotoUri   : String = "",
    var callDateMillis   : Long = 0L,
    var duration         : Int = 0,
    var type             : Int = 0,
    var phoneAccountId   : String = "",
    var features         : Int = 0,
    var deletedAtMillis  : Long = 0L
)
