package com.zenvovo.phoneapp.ui.activities.background

import app.ui.adapter.AssignedContactsAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.databinding.ActivityViewAllAssignedContactsBinding
import dagger.hilt.android.AndroidEntryPoint
import handlers.AssignedContactsFunction
import app.ui.callbacks.ContactsHelper
import insets.InsetsUtils
import javax.inject.Inject
import listeners.AssignResultCallback
import results.ContactPickerResultCallback
import app.callbacks.AssignedContactsClickHandler
import screens.BaseAssignedContactsActivity
import app.ui.sheets.AssignPickerFragment
import utils.ViewUtils
import app.viewmodel.CategoryViewModel

@AndroidEntryPoint
class ViewAllAssignedContacts : BaseAssignedContactsActivity() {
    @Inject
    lateinit var contactsHelper: ContactsHelper
    lateinit var binding: ActivityViewAllAssignedContactsBinding
    lateinit var assignedAdapter: AssignedContactsAdapter

    private val viewModel by viewModels<CategoryViewModel>()

    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPickerResultCallback(this@ViewAllAssignedContacts, 2))

    fun showAssignDialog(contacts: AssignedContacts, isNewInsert: Boolean) {
        if (contacts.contactNumbers().isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }
        val callback = AssignResultCallback(this, 1)
        val sheet = AssignPickerFragment()
        sheet.arguments = Bundle().apply {
            putParcelable("arg_assigned_contact", contacts)
            putBoolean("arg_new_insert", isNewInsert)
        }
        sheet.listener = callback
        sheet.show(supportFragmentManager, "set_something")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAllAssignedContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        InsetsUtils.applyInsets(binding.root, true, 53)
        setupToolbar(
            binding.tl.toolbar,
            getString(R.string.assign_to_contacts),
        )

        assignedAdapter =
            AssignedContactsAdapter(contactsHelper, this, AssignedContactsClickHandler(this))
        binding.list.apply {
            layoutManager = GridLayoutManager(this@ViewAllAssignedContacts, 2)
            adapter = assignedAdapter
        }

        viewModel.repository.getAllAssignedContacts()?.observe(
            this,
            Observer(AssignedContactsFunction(this))
        )
    }

    companion object{
        const val DEFAULT_FLAG = 0x0

    }
}
