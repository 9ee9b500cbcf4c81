package app.calls.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zenvovo.phoneapp.profile.ProfileRepository

class ManageCallViewmodel(application:Application):AndroidViewModel(application) {
    val repository = ProfileRepository()
}
