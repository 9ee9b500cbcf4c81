/*
 * Exposes a profile saver and the managed-call list from the app database for call screens.
 */
package app.calls.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import profile.ProfileSaver

class ManageCallViewmodel(application:Application):AndroidViewModel(application) {
    val repository = ProfileSaver()

    // the calls the profiles handled, newest first
    val allCalls = WelviTroDb.getDatabase(application).getManagedCallDao().getAllCalls()
}
