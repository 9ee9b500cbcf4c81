/*
 * Shows a phone number's call status through LiveData and clears old call configs, running
 * repository work in viewModelScope. loadCallStatus first publishes the status cached as JSON in
 * shared preferences. It then fetches the status from the server, saves a successful result back
 * to that cache and publishes it. A failed fetch publishes null.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.data.repo.CallConfigRepo
import com.zenvovo.phoneapp.data.repo.CallStatusRepo
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import kotlinx.coroutines.launch

class CallConfigViewModel(
    val repo: CallConfigRepo,
    val callStatusRepo: CallStatusRepo,
    val callStatusHelper: CallStatusHelper
) : ViewModel() {

    /**
     * Observers may see two values for each load: the cached status first, then the server result
     * or null.
     */
    val callStatusLiveData = MutableLiveData<CallStatus?>()

    fun clearOldCallConfigs() {
        viewModelScope.launch { repo.clearOldCallConfig() }
    }

    // Publishes the cached status first, then refreshes it from the server.
    fun loadCallStatus(phoneNumber: String) {
        val prefs = callStatusHelper.prefs.value
        // The key is the prefix plus the number exactly as given, so "+1555" and "1555" are cached
        // separately; a missing entry returns the empty default.
        val json = prefs.getString("CALL_STATUS_" + phoneNumber, "")
        // A null or empty string both mean there is nothing cached, so null is published before
        // the network call.
        val cachedCallStatus = if (json != null) {
            if (json.isNotEmpty()) {
                callStatusHelper.gson.fromJson(json, CallStatus::class.java)
            } else {
                null
            }
        } else {
            null
        }
        setCallStatus(cachedCallStatus)

        // viewModelScope runs on the main thread, so setCallStatus can assign the value directly;
        // the fetch is cancelled if the view model is cleared.
        viewModelScope.launch {
            val response = callStatusRepo.getCallStatus(phoneNumber)
            if (response.isSuccessful) {
                callStatusHelper.saveCallStatus(phoneNumber, response.data)
                setCallStatus(response.data)
            } else {
                setCallStatus(null)
            }
        }
    }

    fun setCallStatus(callStatus: CallStatus?) {
        // Assigning value is allowed only on the main thread, so every caller must be on it.
        callStatusLiveData.value = callStatus
    }
}
