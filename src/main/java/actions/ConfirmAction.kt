package actions

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro
import kotlinx.coroutines.launch
import utils.showToast

// The clear-status dialog's Clear (ContactCallback's branch for the call-status screen, with its coroutine): the server
// drops the verified number's status (api/clear-call-status, with the number's token) and the screen shows none.
class ConfirmAction(private val intro: CallStatusIntro, private val kind: Int) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        intro.lifecycleScope.launch {
            val number = intro.appPrefs().getUserId().orEmpty()
            val token = intro.appPrefs().inner.getString("CALL_STATUS_TOKEN", null).orEmpty()
            val response = intro.callStatusViewModel.callStatusRepo.clearCallStatus(number, token)
            if (response.isSuccessful) {
                intro.callStatusViewModel.callStatusHelper.saveCallStatus(number, null)
                intro.callStatusViewModel.setCallStatus(null)
                intro.binding.statusEmoji.text = null
                intro.binding.statusText.text = null
            } else {
                intro.showToast(response.message ?: "")
            }
        }
    }
}
