/*
 * Empties the managed-call table from the call view model.
 */
package app.calls.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import kotlinx.coroutines.launch

fun ManageCallViewmodel.clearCalls() {
    // This job is cancelled when the view model is cleared.
    viewModelScope.launch {
        WelviTroDb.getDatabase(getApplication<Application>()).getManagedCallDao().deleteAll()
    }
}
