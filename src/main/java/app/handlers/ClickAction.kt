package app.handlers

import android.accounts.AccountManager
import android.view.View
import app.dialer.groupactions.CreateGroupTask
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import models.ContactSource
import utils.ViewUtils
import viewbinding.InputDialogBinding

// The groups screen's "add group" button: asks the group's name, then the Google account to keep it in when there
// are several (none: the phone), and creates it (CreateGroupTask).
class ClickAction(private val fragment: GroupsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val binding = InputDialogBinding.inflate(fragment.layoutInflater)
        binding.input.setHint(R.string.group_name)
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
            .setTitle(fragment.getString(R.string.create_group))
            .setView(binding.root)
            .setPositiveButton(fragment.getString(R.string.create)) { _, _ ->
                val name = binding.input.text?.toString()?.trim().orEmpty()
                if (name.isNotEmpty()) chooseAccount(name)
            }
            .setNegativeButton(fragment.getString(R.string.cancel), null)
            .create()
            .show()
    }

    private fun chooseAccount(name: String) {
        val context = fragment.requireContext()
        val accounts = try {
            AccountManager.get(context).getAccountsByType("com.google").toList()
        } catch (e: SecurityException) {
            emptyList()
        }
        val sources = accounts.mapIndexed { i, a -> ContactSource(i, a.name, a.type, a.name) }
        when (sources.size) {
            0 -> ViewUtils.runInBackground(CreateGroupTask(fragment, name, ContactSource(0, "", "", "")))
            1 -> ViewUtils.runInBackground(CreateGroupTask(fragment, name, sources[0]))
            else -> MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
                .setTitle(fragment.getString(R.string.create_group))
                .setItems(sources.map { it.label }.toTypedArray()) { _, which ->
                    ViewUtils.runInBackground(CreateGroupTask(fragment, name, sources[which]))
                }
                .setNegativeButton(fragment.getString(R.string.cancel), null)
                .create()
                .show()
        }
    }
}
