/*
 * Routes one result to one of three activities, chosen by the kind fixed at construction. Kind 0
 * passes a list to the category picker's adapter. Kind 1 fills the contact detail call-log list.
 * Any other kind restarts recording on the audio recorder. Each branch casts target and result
 * without checks, so the caller must pair kind with the matching activity and result type.
 */
package app.ui.listeners2

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.ui.activities.pickers.CategoriePickerActivity
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder
import app.adapters.RecentCallsAdapter
import ui.base.BaseActivity
import app.dialer.listeners.RecentCallRemoveDialog
import com.zenvovo.phoneapp.app.extensions.logMessage
import com.zenvovo.phoneapp.app.extensions.visibleIf
import calls.ContactCallHelper
import models.RecentCall

class ResultCallback(val target: BaseActivity, val kind: Int) : (Any?)-> Unit{
    override fun invoke(result: Any?) {
        when(kind){
            0 ->{
                val target = target as CategoriePickerActivity
                target.categoryPickerAdapter.updateList(result as List<*>)
            }
            1 -> {
                val target = target as ContactDetailActivity
                val it = result as ArrayList<RecentCall>
                logMessage("Total Call Logs : ${it.size}")
                // Each delivery builds a new adapter, wired to a removal dialog for this activity,
                // which replaces any earlier one.
                val adapter = RecentCallsAdapter(target, isCallLog = true, shareClickEvent = RecentCallRemoveDialog(target))
                target.binding.callLogsRecycler.adapter = adapter
                adapter.submitList(it)
                visibleIf(target.binding.callLogsSection, it.isNotEmpty())
            }
            // kind 2 (showing the recently deleted calls under their day headers) is in RecentlyDeletedActivity.onCreate
            else -> {
                val target = target as AudioRecorder
                val userInput = result as DialogInterface
                // Any existing output file is deleted before recording restarts; a null outputFile
                // skips the deletion.
                target.outputFile?.delete()
                target.startRecording()
            }
        }
    }
}
