package app.common

import androidx.appcompat.app.AlertDialog
import app.adapters.ContactSourceAdapter
import app.filter.ContactFilterController
import app.filter.FilterConfirmListener
import app.filter.NumbersCheckListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import models.ContactSource

// Lambda group; kind 2 (on the UI thread): the contact-source filter shows its sources (those not ignored are
// checked) and the "only contacts with numbers" box; the dialog opens the first time, OK stores the choice.
class UiUpdateRunnable(
    private val kind: Int,
    private val target: Any,
    private val sources: ArrayList<ContactSource>
) : Runnable {
    override fun run() {
        val controller = target as ContactFilterController
        val activity = controller.activity
        if (activity.isFinishing || activity.isDestroyed) return
        val ignored = controller.contactHelper.getIgnoredContactSources()
        val selectedKeys = ArrayList<String>()
        for (source in sources) {
            val key = if (source.type == "smt_private") "smt_private" else source.key
            if (!ignored.contains(key)) selectedKeys.add(key)
        }
        val binding = controller.sourcesProvider.value
        if (binding.filterContactSourcesList.layoutManager == null) {
            binding.filterContactSourcesList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        }
        binding.filterContactSourcesList.adapter = ContactSourceAdapter(activity, sources, selectedKeys)
        binding.contactsWithNumber.setOnCheckedChangeListener(null)
        binding.contactsWithNumber.isChecked = controller.onlyWithNumbers
        binding.contactsWithNumber.setOnCheckedChangeListener(NumbersCheckListener(controller))
        if (controller.alertDialog == null) {
            val dialog: AlertDialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                .setTitle(activity.getString(R.string.filter_contacts))
                .setView(binding.root)
                .setPositiveButton(activity.getString(R.string.ok), FilterConfirmListener(controller))
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .create()
            controller.alertDialog = dialog
            dialog.show()
        }
    }
}
