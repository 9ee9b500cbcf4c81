package com.zenvovo.phoneapp.data.model.backup

import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.model.notes.JoltNotes

data class BackUpModel(

    /**
     * The set of collections that were included when this backup was created.
     */
    var backupScopes    : Set<String>?               = null,
    var categories      : List<Categories>?          = null,
    var assignedContacts: List<AssignedContacts>?    = null,
    var notes           : List<JoltNotes>?           = null,
    /** Call logs included in the backup. See [BackupCallLog]. */
    var recentCallLogs  : List<BackupCallLog>?       = null,
    /** Deleted call logs included in the backup. See [BackupDeletedCallLog]. */
    var deletedCallLogs : List<BackupDeletedCallLog>? = null
)
