package app.welvitro.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import adapters.ManagedCallsAdapter
import app.calls.viewmodel.clearCalls
import app.calls.viewmodel.deleteLogs
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils

// The handled calls into the list (ManagedCalls); the empty picture shows when there is none.
class ManagedCallsObserver(private val activity: ManagedCalls) : Observer<List<ManagedCall>> {
    override fun onChanged(value: List<ManagedCall>) {
        activity.calls.clear()
        activity.calls.addAll(value)
        activity.adapter?.apply {
            items = ArrayList(value)
            notifyDataSetChanged()
        }
        ViewUtils.setVisible(activity.ui.noCallImg, value.isEmpty())
    }
}

// "OK" of the clear-logs question: every handled call is deleted
class ClearCallsConfirmListener(private val activity: ManagedCalls) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = activity.viewModel.clearCalls()
}

// The question before the selected handled calls are deleted
class DeleteAllConfirmDialog(private val activity: ManagedCalls, private val adapter: ManagedCallsAdapter) :
    (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setMessage(activity.getString(R.string.call_log_clear_hint))
        builder.setPositiveButton(activity.getString(R.string.delete)) { _, _ ->
            activity.viewModel.deleteLogs(adapter.items.filter { it.isSelected }.map { it.id })
            activity.finishSelection()
        }
        builder.setNegativeButton(activity.getString(R.string.cancel), null)
    }
}
