/*
 * Records one handled call as a Room row with its number, name, action, message and time.
 */
package com.zenvovo.phoneapp.modules.welvitro.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, time defaults to creation in epoch
 * milliseconds, and isSelected is not stored.
 */
@Entity
data class ManagedCall(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var number: String = "",
    var name: String = "",
    var action: String = "",
    var message: String = "",
    var time: Long = System.currentTimeMillis(),
    @Ignore
    var isSelected: Boolean = false
)
