package com.zenvovo.phoneapp.modules.dialer.activities

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.list.CallHistoryAdapter
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import app.dialer.listeners.BlockContactDialog
import app.dialer.listeners.ContactDeleteConfirmHandler
import app.dialer.listeners.ContactNoteAction
import app.dialer.listeners.NumberLongClickListener
import app.dialer.listeners.RecentCallRemoveDialog
import app.dialer.viewmodel.DialerViewModel
import app.ui.callbacks.ContactsHelper
import calls.ContactCallHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import databinding.ActivityContactDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.RecentCall
import ui.base.BaseActivity
import unnamed.MainThreadAltClickListener
import utils.ViewUtils
import utils.setVisible
import javax.inject.Inject

// A contact's details, opened with its CONTACT_ID (ContactCallHelper.showContact): photo or letter avatar, name,
// each number (tap calls with the SIM choice, long press copies, message), the contact's recent calls, and the
// toolbar's edit (the system's editor), favourite, note, share, block or unblock and delete.
class ContactDetailActivity : BaseActivity(), CallHistoryAdapter.ItemListener {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    private var detailInjected = false

    lateinit var binding: ActivityContactDetailBinding

    val dialerViewModel: DialerViewModel by viewModels()

    var contactId = -404
    var contact: Contact? = null
    private var blocked = false
    private var starred = false
    private var adapter: CallHistoryAdapter? = null

    // The system's contact editor; the contact is read again when it returns
    private val editContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshContact() }

    override fun inject() {
        if (!detailInjected) {
            detailInjected = true
            (generatedComponent() as ContactDetailActivityInjector).injectContactDetailActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, "")
        binding.callLogsRecycler.layoutManager = LinearLayoutManager(this)
        // the calls of all the contact's numbers on their own screen
        findViewById<android.view.View>(R.id.see_all_calls).setOnClickListener {
            contact?.let { startActivity(Intent(this, ContactCallHistory::class.java).putExtra("SELECTED_CONTACT", it as android.os.Parcelable)) }
        }
        contactId = intent?.getIntExtra("CONTACT_ID", -404) ?: -404
        refreshContact()
    }

    // Reads the contact (with whether its numbers are blocked and whether it is starred) and shows it; a contact
    // that is not there any more closes the screen
    fun refreshContact() {
        lifecycleScope.launch(Dispatchers.IO) {
            val found = contactsHelper.findContactById(contactId)
            val blockedNumbers = ContactCallHelper.getBlockedNumbers(this@ContactDetailActivity)
            val isBlocked = found?.phoneNumbers?.any {
                ContactCallHelper.isBlockedNumber(this@ContactDetailActivity, it.number, blockedNumbers)
            } == true
            var isStarred = false
            ContactCallHelper.queryWithCursor(
                this@ContactDetailActivity, ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.STARRED),
                "${ContactsContract.Contacts._ID} = ?", arrayOf(contactId.toString()), null, silent = true
            ) { cursor -> isStarred = cursor.getInt(0) == 1 }
            withContext(Dispatchers.Main) {
                if (found == null) {
                    ViewUtils.showToast(this@ContactDetailActivity, getString(R.string.not_found_in_contact))
                    finish()
                    return@withContext
                }
                contact = found
                blocked = isBlocked
                starred = isStarred
                showContact(found)
            }
        }
    }

    private fun showContact(contact: Contact) {
        invalidateOptionsMenu()
        binding.contactName.text = contact.getDisplayName()
        binding.contactName.isSelected = true
        contactsHelper.loadAvatar(contact.photoUri, binding.contactPhoto, contact.getDisplayName())
        binding.numbers.removeAllViews()
        for (number in contact.phoneNumbers) {
            val row = layoutInflater.inflate(R.layout.item_contact_number, binding.numbers, false)
            row.findViewById<TextView>(R.id.number).text = number.number
            row.findViewById<TextView>(R.id.label).text =
                ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, number.type, number.label)
            row.setOnClickListener { ContactCallHelper.callNumber(this, number.number) }
            row.setOnLongClickListener(NumberLongClickListener(this, number.number))
            row.findViewById<android.view.View>(R.id.message).setOnClickListener {
                ContactCallHelper.sendMessage(this, number.number)
            }
            binding.numbers.addView(row)
        }
        refreshRecentCalls()
    }

    // The calls of the contact's numbers, newest first
    fun refreshRecentCalls() {
        val numbers = contact?.phoneNumbers?.map { it.number } ?: return
        dialerViewModel.launchPhoneHistory(numbers, -1).observe(this) { calls ->
            val list = ArrayList(calls)
            adapter = CallHistoryAdapter(list, this, this, contact?.getDisplayName().orEmpty(), numbers.firstOrNull().orEmpty())
            binding.callLogsRecycler.adapter = adapter
            binding.callLogsSection.setVisible(list.isNotEmpty())
        }
    }

    override fun onItemEvent(event: CallHistoryAdapter.ItemEvent) {
        when (event) {
            is CallHistoryAdapter.ItemEvent.RemoveEvent -> RecentCallRemoveDialog(this).invoke(event.item, event.position)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contact_detail_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_block)?.title = getString(if (blocked) R.string.unblock_contact else R.string.block_contact)
        menu.findItem(R.id.action_favourite)?.title =
            getString(if (starred) R.string.remove_from_favourites else R.string.add_to_favourites)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val contact = contact
        if (contact == null && item.itemId != android.R.id.home) return true
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_edit -> try {
                editContact.launch(Intent(Intent.ACTION_EDIT, contactUri()))
            } catch (e: Exception) {
                ViewUtils.showToast(this, getString(R.string.no_app_cound))
            }
            R.id.action_favourite -> setStarred(!starred)
            R.id.action_note -> ContactNoteAction(this, binding.numbers).invoke()
            R.id.action_share -> ContactCallHelper.shareContact(contactId, this)
            R.id.action_block -> if (blocked) unblock() else MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                .also { BlockContactDialog(this).invoke(it) }.create().show()
            R.id.action_delete -> MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                .setTitle(getString(R.string.delete_contact))
                .setMessage(getString(R.string.delete_contact_desc))
                .setPositiveButton(getString(R.string.delete), MainThreadAltClickListener(ContactDeleteConfirmHandler(this)))
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun contactUri() = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())

    // Stars or unstars the contact (the favourites tab lists the starred contacts)
    private fun setStarred(star: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                contentResolver.update(contactUri(), ContentValues().apply {
                    put(ContactsContract.Contacts.STARRED, if (star) 1 else 0)
                }, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) { refreshContact() }
        }
    }

    // Takes every number of the contact off the phone's blocked list
    private fun unblock() {
        val numbers = contact?.phoneNumbers?.map { it.number }?.filter { it.isNotEmpty() }.orEmpty()
        lifecycleScope.launch(Dispatchers.IO) {
            numbers.forEach { ContactCallHelper.unblockNumber(this@ContactDetailActivity, it) }
            withContext(Dispatchers.Main) {
                ViewUtils.showToast(this@ContactDetailActivity, getString(R.string.contact_unblocked))
                refreshContact()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
