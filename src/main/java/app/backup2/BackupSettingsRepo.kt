package app.backup2

import app.di.BaseApplication
import com.zenvovo.phoneapp.data.repo.AppWebserviceRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.CoroutineScope

// The backup settings and the server checks made for them, run on the application's scope.
class BackupSettingsRepo(
    val application: BaseApplication,
    val preferences: JoltPreference,
    val appWebserviceRepo: AppWebserviceRepo,
    val appScope: CoroutineScope
)
