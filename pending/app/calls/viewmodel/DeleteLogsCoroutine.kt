package app.calls.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import models.RecentCall
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import kotlinx.coroutines.launch

fun ManageCallViewmodel.deleteLogs(logs: ArrayList<RecentCall>){
    viewModelScope.launch {
        WelviTroDb.getInstance(getApplication<Application>()).getManagedCallDao().deleteLogs(logs)
    }
}
