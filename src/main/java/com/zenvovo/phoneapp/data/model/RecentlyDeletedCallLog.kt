/*
 * Records a trashed call log entry, keeping its own trash id, the original entry's id and call
 * details.
 */
package com.zenvovo.phoneapp.data.model

data class RecentlyDeletedCallLog(
    var trashId: Int = 0,
    var originalCallLogId: Int = 0,
    var phoneNumber: String = "",
    var cachedName: String = "",
    var cachedPhotoUri: String = "",
    var callDateMillis: Long = 0L,
    var duration: Int = 0,
    var type: Int = 0,
    var phoneAccountId: String = "",
    var features: Int = 0,
    var deletedAtMillis: Long = System.currentTimeMillis()
)
