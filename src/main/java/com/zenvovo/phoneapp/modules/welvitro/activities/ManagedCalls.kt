/*
 * Shows managed calls in a list and lets the user dial them, clear them all, or select some and
 * delete them from a contextual action bar. onCreate wires the binding, toolbar and an initially
 * empty adapter, then observes viewModel.allCalls through ManagedCallsObserver. The adapter
 * reports taps to handleAction, which dials or toggles selection. Selection state lives in calls:
 * each change builds copied items, flips flags, diffs them into the adapter and then replaces
 * calls. The action mode starts on the first selection, and when it ends every flag is cleared and
 * actionMode is reset to null.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import adapters.ManagedCallsAdapter
import adapters.ManagedCallsAdapter.Action
import adapters.ManagedCallsDiffCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ManagedCallsBinding
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import ui.base.BaseActivity
import app.welvitro.ui.ClearCallsConfirmListener
import app.welvitro.ui.DeleteAllConfirmDialog
import app.welvitro.ui.ManagedCallsObserver
import app.ui.callbacks.ContactsHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import utils.ViewUtils
import app.util.EdgeToEdge
import javax.inject.Inject
import app.calls.viewmodel.ManageCallViewmodel

class ManagedCalls : BaseActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ui : ManagedCallsBinding
    val viewModel: ManageCallViewmodel by viewModels()
    @Inject
    lateinit var contactsHelper : ContactsHelper
    var adapter: ManagedCallsAdapter? = null
    /**
     * toggleSelection indexes this by adapter position, so it must hold the same calls in the same
     * order as the adapter; an out-of-range position throws IndexOutOfBoundsException.
     */
    val calls = ArrayList<ManagedCall>()
    /**
     * Non-null only while the selection bar is shown; null makes the next toggle start a new one.
     */
    private var actionMode: ActionMode? = null
    private var actionModeCallback : ActionModeCallback? = null
    /**
     * Guards against injecting twice when inject() is called more than once.
     */
    private var managedCallsInjected = false

    override fun inject() {
        if (!managedCallsInjected) {
            managedCallsInjected = true
            (generatedComponent() as ManageCallsInjector).injectManagedCalls(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = ManagedCallsBinding.inflate(layoutInflater)
        setContentView(ui.root)
        EdgeToEdge.applyEdgeToEdge(ui.root, true)
        // Must exist before any toggleSelection, which dereferences it with !!.
        actionModeCallback = ActionModeCallback()
        ui.tl.toolbar.apply {
            title = getString(R.string.call_logs)
            setSupportActionBar(this)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ui.list.layoutManager = LinearLayoutManager(this)
        adapter = ManagedCallsAdapter(items = ArrayList(), context = this,contactsHelper,this)
        ui.list.adapter = adapter
        Glide.with(this).load(R.drawable.manage_calls).into(ui.noCallImg)
        viewModel.allCalls.observe(this, ManagedCallsObserver(this))
    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clear_logs, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId)
        {
            // The Up arrow closes this screen.
            android.R.id.home -> finish()
            R.id.clearLogs ->
            {

                // Validate & Show the Dialog
                adapter?.items?.let { items ->
                    if(items.size > 0)
                    {
                        // Reached only when the adapter holds at least one call; if the adapter is
                        // null, neither the dialog nor the toast appears.
                        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                        with(builder)
                        {
                            setMessage(getString(R.string.call_log_clear_hint))
                            // Not cancelable, so the user must press OK, which
                            // ClearCallsConfirmListener handles, or Cancel.
                            setCancelable(false)
                            setPositiveButton(getString(R.string.ok),
                            ClearCallsConfirmListener(this@ManagedCalls))
                            setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                            create().show()
                        }
                    } else {
                        ViewUtils.showToast(this, getString(R.string.no_logs))
                    }
                }
            }
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Select always toggles and may start the action mode, while Toggle only acts once something
     * is already selected, so a plain tap outside selection mode does nothing.
     */
    fun handleAction(action: Action) {
        when(action)
        {
            is Action.Dial -> {
                val num = action.call.number
                try {
                    // ACTION_CALL places the call directly; if startActivity throws, for example
                    // without call permission or a handling app, the catch falls back to the
                    // dialer.
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:$num")
                    startActivity(callIntent)
                } catch (e: Exception) {
                    // ACTION_DIAL only opens the dialer with the number filled in, needing no call
                    // permission.
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", num, null))

                    try {
                        startActivity(dialIntent)
                    } catch (e: java.lang.Exception) {
                        ViewUtils.showToast(this@ManagedCalls, getString(R.string.no_app_cound))
                    }
                }
            }
            is Action.Select -> toggleSelection(action.position)
            is Action.Toggle -> {
                if(adapter != null)
                {
                    if (adapter!!.selectedCount() > 0) {
                        toggleSelection(action.position)
                    }
                }
            }
            else -> Unit
        }
    }

    // the selection toolbar closes after the selected calls are deleted
    fun finishSelection() {
        // Finishing the mode runs onDestroyActionMode, which clears every selection.
        actionMode?.finish()
    }

    private fun toggleSelection(position: Int) {
        if (actionMode == null) {
            // Starts the contextual bar on the first selection.
            actionMode = delegate.startSupportActionMode(actionModeCallback!!)
        }

        // Each call is copied so the old items the diff compares against keep their previous
        // flags; flipping the shared objects would leave no visible difference.
        val newRecents = ArrayList<ManagedCall>().apply {
            addAll(calls.map { it.copy() })
        }
        // A call at position 2 with isSelected false becomes true; a second tap sets it back to
        // false.
        newRecents[position].isSelected = !newRecents[position].isSelected
        submitRecents(newRecents) // Data Snapshot Updated
        calls.clear()
        calls.addAll(newRecents)

        adapter?.let {
            // Counted after the new list is submitted: deselecting the last selected call gives 0
            // and ends the mode, while three selected calls set the title to "3".
            val count = it.selectedCount()
            if (count <= 0) {
                actionMode?.finish()
                return
            }
            actionMode?.title = count.toString()
        }
    }

    private fun submitRecents(newRecents: ArrayList<ManagedCall>) {
        adapter?.apply {
            // The diff compares the adapter's current items with newRecents, so it must run before
            // items is replaced; items is assigned before dispatch so rebinding reads the new
            // data.
            val diffCallback = ManagedCallsDiffCallback(this, newRecents)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            items = newRecents
            diffResult.dispatchUpdatesTo(this)
        }
    }

    inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            // Throws if the framework passes a null mode; returning true lets the bar appear.
            val inflater: MenuInflater = mode!!.menuInflater
            inflater.inflate(R.menu.delete_log, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.deleteSelected -> {
                    // With a null adapter the click is still consumed, but no dialog appears.
                    adapter?.let { manCaAdpt ->
                        MaterialAlertDialogBuilder(this@ManagedCalls, R.style.MaterialAlertDialog_rounded).apply {
                            setCancelable(false)
                            // DeleteAllConfirmDialog fills in the builder before create() shows
                            // it.
                            DeleteAllConfirmDialog(this@ManagedCalls, manCaAdpt).invoke(this)
                            create().show()
                        }
                    }
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Clear the selection of every call
            val newRecents = ArrayList<ManagedCall>().apply {
                addAll(calls.map { it.copy() })
            }
            // Flags are cleared on copies for the same diff reason as in toggleSelection.
            newRecents.forEach { it.isSelected = false }
            submitRecents(newRecents)
            calls.clear()
            calls.addAll(newRecents)

            /**
             * This is important part if not present
             * if this one is false then we can only select one time , meaning ( Selection on ) */
            actionMode = null // Must Be Pressent

        }

    }

}
