package com.zenvovo.phoneapp.modules.dialer.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import ads3.AffiliateAdHelper
import app.adapters.CallLogAdapter
import app.dialer.listeners.RecentlyDeletedActivityBase
import app.dialer.listeners.RestoreLogsDialogAction
import app.dialer.viewmodel.NumberChooserListener
import app.dialer.viewmodel.RecentlyDeletedViewModel
import app.dialer.viewmodel.permanentlyDeleteCalls
import app.dialer.viewmodel.restoreCalls
import app.ui.callbacks.ContactsHelper
import app.ui.fragment.AnalyticsEvent
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import databinding.ActivityRecentlyDeletedBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import models.RecentCall
import unnamed.MainThreadAltClickListener
import utils.ViewUtils
import utils.setVisible
import javax.inject.Inject

// The recently deleted calls (the overflow's "Recently deleted"): the calls removed from the recents, under day
// headers; a tap ticks a call, the toolbar restores the ticked ones to the call log or deletes them for good.
class RecentlyDeletedActivity : RecentlyDeletedActivityBase(), Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var affiliateAdHelper: AffiliateAdHelper

    lateinit var binding: ActivityRecentlyDeletedBinding
    lateinit var recentAdapter: CallLogAdapter

    val viewModel: RecentlyDeletedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentlyDeletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.recently_deleted))

        recentAdapter = CallLogAdapter(this, contactsHelper, object : CallLogAdapter.CallLogListener {
            override fun onAction(action: CallLogAdapter.CallAction) {
                if (action is CallLogAdapter.CallAction.Call) toggle(action.call)
            }
        }, affiliateAdHelper, this, NumberChooserListener()) {}
        recentAdapter.selectedIds = HashSet()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = recentAdapter

        viewModel.deletedLogs.observe(this) {
            var previousGroup = ""
            val textsForAdapter = mutableListOf<Any?>()
            it.forEach {
                val currentGroup: String = ContactCallHelper.getDateLabel(it.date, this)
                if (previousGroup.isEmpty() || currentGroup != previousGroup) {
                    // Add a new group
                    previousGroup = currentGroup
                    textsForAdapter.add(previousGroup)
                }
                textsForAdapter.add(it)
            }
            recentAdapter.submitList(textsForAdapter)
            binding.emptyLayout.setVisible(it.isEmpty())
            setSelectionMode(false)
        }
    }

    private fun toggle(call: RecentCall) {
        val selected = recentAdapter.selectedIds ?: return
        if (!selected.remove(call.id)) selected.add(call.id)
        recentAdapter.notifyItemChanged(recentAdapter.currentList.indexOf(call))
    }

    // Off: nothing is ticked any more
    fun setSelectionMode(enabled: Boolean) {
        if (!enabled && recentAdapter.selectedIds?.isNotEmpty() == true) {
            recentAdapter.selectedIds?.clear()
            recentAdapter.notifyItemRangeChanged(0, recentAdapter.itemCount)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.recently_deleted_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        onMenuItemClick(item) || super.onOptionsItemSelected(item)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId != R.id.delete_deleted_permanently) {
            if (itemId != R.id.restore_deleted) {
                return false
            }
            val list = recentAdapter.getSelectedItems()
            if (!list.isEmpty()) {
                val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                builder.setCancelable(false)
                RestoreLogsDialogAction(this, list).invoke(builder)
                builder.create().show()
                return true
            }
        } else {
            val list = recentAdapter.getSelectedItems()
            if (!list.isEmpty()) {
                val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                builder.setCancelable(false)
                confirmDeletePermanently(builder, list)
                builder.create().show()
                return true
            }
        }
        return true
    }

    private fun confirmDeletePermanently(builder: MaterialAlertDialogBuilder, selectedLogs: ArrayList<Any>) {
        builder.setTitle(getString(R.string.delete_permanently))
        val msg = getString(R.string.delete_selected_logs_permanently_message, selectedLogs.size.toString())
        builder.setMessage(msg)
        builder.setPositiveButton(
            getString(R.string.delete),
            MainThreadAltClickListener { _: Any? -> deletePermanently(selectedLogs) },
        )
        builder.setNegativeButton(getString(R.string.lbl_cancel), null)
    }

    // Puts the calls back in the phone's call log
    fun restore(list: ArrayList<Any>) {
        ViewUtils.logEvent(AnalyticsEvent("RECENTLY_DELETED_RESTORE", 1))
        viewModel.restoreCalls(ArrayList(list.filterIsInstance<RecentCall>()))
        setSelectionMode(false)
    }

    fun deletePermanently(list: ArrayList<Any>) {
        viewModel.permanentlyDeleteCalls(ArrayList(list.filterIsInstance<RecentCall>()))
        setSelectionMode(false)
    }
}
