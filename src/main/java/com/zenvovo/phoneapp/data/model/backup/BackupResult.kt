package com.zenvovo.phoneapp.data.model.backup

// The outcome of a Drive backup: when it was made, the size of the uploaded file, whether every step
// succeeded and, when not, the message shown to the user. The last one is kept as JSON in the backup settings.
data class BackupResult(
    val backupTime: Long = 0L,
    val backupSize: Long = 0L,
    val allSuccess: Boolean = false,
    val errorMessage: String = "",
)
