package com.zenvovo.phoneapp.ui.activities.pickers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ContactsAdapter
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import databinding.ActivityContactPickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseActivity
import utils.hide
import javax.inject.Inject

// The app's contact picker (a note's contact, the widget's contacts): the phone's contacts, a tap ticks one, done
// answers with the ticked contacts under "SELECTED_CONTACT".
class ContactPickerActivity : BaseActivity() {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    private var pickerInjected = false

    lateinit var binding: ActivityContactPickerBinding
    lateinit var contactsAdapter: ContactsAdapter
    val contacts = ArrayList<Contact>()

    override fun inject() {
        if (!pickerInjected) {
            pickerInjected = true
            (generatedComponent() as ContactPickerActivityInjector).injectContactPickerActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, "")
        contactsAdapter = ContactsAdapter(contactsHelper, this, true, object : ContactsAdapter.ActionListener {
            override fun handle(action: ContactsAdapter.ContactAction) {
                if (action is ContactsAdapter.ContactAction.OpenContact) contactsAdapter.toggleSelection(action.contact, action.position)
            }
        })
        contactsAdapter.selectionMode = true
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = contactsAdapter
        binding.done.setOnClickListener { returnSelection() }
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<Contact>()
            contactsHelper.getContacts { list.addAll(it) }
            withContext(Dispatchers.Main) { showContacts(list) }
        }
    }

    private fun showContacts(list: List<Contact>) {
        contacts.clear()
        contacts.addAll(list)
        contactsAdapter.updateContacts(list)
        binding.loading.hide()
    }

    private fun returnSelection() {
        val resultIntent = Intent()
        resultIntent.putExtra("SELECTED_CONTACT", contactsAdapter.getSelectedContacts())
        resultIntent.putExtra("DE_SELECTED_CONTACT", ArrayList(contacts.filter { it !in contactsAdapter.getSelectedContacts() }))
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
