package app.backup2

// What a Drive backup holds (the stored names of the choices in the "what to back up" dialog)
const val SCOPE_SETTINGS = "settings"
const val SCOPE_CATEGORIES = "categories"
const val SCOPE_ASSIGNED = "assigned_contacts"
const val SCOPE_NOTES = "notes"
const val SCOPE_CALL_LOGS = "call_logs"

// How often the backup runs by itself (stored under BACKUP_FREQUENCY; daily is the default)
const val FREQUENCY_NEVER = 0
const val FREQUENCY_ON_BACKUP_NOW = 1
const val FREQUENCY_DAILY = 2
const val FREQUENCY_WEEKLY = 3
const val FREQUENCY_MONTHLY = 4

// Which networks the backup may use (stored under WIFI_CELLULAR_INFO)
const val WIFI_CELLULAR_WIFI_ONLY = 0
const val WIFI_CELLULAR_WIFI_AND_CELLULAR = 1

// Setting keys and the unique name of the scheduled backup work
const val BACKUP_FREQUENCY = "BACKUP_FREQUENCY"
const val WIFI_CELLULAR_INFO = "WIFI_CELLULAR_INFO"
const val BACKUP_RESULT = "BACKUP_RESULT"
const val BACKUP_WORKER_SCHEDULED = "BACKUP_WORKER_SCHEDULED"
