/*
 * Lists every contact that has an assigned background in a two-column grid, and opens the
 * assignment sheet for a contact. The grid is fed by LiveData from the view model's
 * assigned-contacts repository. The activity is the lifecycle owner, so AssignedContactsFunction
 * receives emissions only while the activity is active. Newly picked contacts (isNewInsert true)
 * and edits of existing entries (false) both go through showAssignDialog, whose sheet reports back
 * through AssignResultCallback.
 */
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
import app.util.applyEdgeToEdge
import app.ui.callbacks.ContactsHelper
import javax.inject.Inject
import results.ContactPickerResultCallback
import screens.AssignedContactsFunction
import screens.AssignResultCallback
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

    val viewModel by viewModels<CategoryViewModel>()

    /**
     * Registered as a field initializer so it exists before the activity starts; picked contacts
     * go to ContactPickerResultCallback.
     */
    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact(), ContactPickerResultCallback(this@ViewAllAssignedContacts, 2))

    fun showAssignDialog(contacts: AssignedContacts, isNewInsert: Boolean) {
        // Contacts with no phone number stop here with a toast, so the sheet only opens for a
        // contact carrying at least one number.
        if (contacts.contactNumbers().isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }
        val callback = AssignResultCallback(this, 1)
        val sheet = AssignPickerFragment()
        // The sheet reads the contact and the new-entry flag from its arguments bundle, which is
        // kept when the fragment is recreated.
        sheet.arguments = Bundle().apply {
            putParcelable("arg_assigned_contact", contacts)
            putBoolean("arg_new_insert", isNewInsert)
        }
        // onDone is a plain property rather than an argument, so it is set on this instance right
        // before the sheet is shown.
        sheet.onDone = callback
        sheet.show(supportFragmentManager, "set_something")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAllAssignedContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdge(binding.root, true)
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

        // Observing with the activity as owner stops updates once it is destroyed.
        viewModel.assignedContactsRepo.getAllAssignedContacts().observe(
            this,
            Observer(AssignedContactsFunction(this))
        )
    }

    companion object{
        const val DEFAULT_FLAG = 0x0

    }
}
