package com.zenvovo.phoneapp.data.model.backup

/**
 * Backup representation of a call-log entry.
 */
data class BackupCallLog(
    var originalCallLogId: Int = 0,
    var phoneNumber      : String = "",
    var cachedName       : String = "",
    var cachedPhotoUri   : String = "",
    var callDateMillis   : Long = 0L,
    var duration         : Int = 0,
    var type             : Int = 0,
    var phoneAccountId   : String = "",
    var features         : Int = 0
)
