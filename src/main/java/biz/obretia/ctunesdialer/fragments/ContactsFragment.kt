package biz.obretia.ctunesdialer.fragments

import actions.BaseActionFragment
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ContactsAdapter
import app.dialer.viewmodel.DialerViewModel
import app.fragments.actions.ContactSelectionToggleAction
import app.fragments.actions.ContactsAdapterProvider
import app.fragments.actions.ContactsListUpdateAction
import app.ui.binding.ContactsFragmentBinding
import app.ui.callbacks.ContactsHelper
import app.ui.fragment.AnalyticsEvent
import calls.ContactCallHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.ViewUtils
import javax.inject.Inject

// The contacts tab of the main screen: the phone's contacts (the contact-source filter applied) in alphabetical
// order; a tap opens the contact, a long press starts multi-select, whose bar shares (vCard) or deletes them.
class ContactsFragment : BaseActionFragment(
    layout = R.layout.fragment_contacts,
    showToolbar = true
) {
    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var settings: JoltPreference

    lateinit var binding: ContactsFragmentBinding

    val contactsAdapter: ContactsAdapter by lazy(LazyThreadSafetyMode.NONE, ContactsAdapterProvider(this))

    val viewModel: DialerViewModel by activityViewModels()

    private var contactsInjected = false
    private var readPermissionAsked = false

    private val readPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.reload()
    }

    private val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) confirmDelete()
    }

    override fun inject() {
        if (!contactsInjected) {
            contactsInjected = true
            (generatedComponent() as ContactsFragment_GeneratedInjector).injectContactsFragment(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactsFragmentBinding.bind(view)
        binding.emptyView.titleText.text = getString(R.string.no_contacts)
        binding.emptyView.messageText.text = getString(R.string.no_contacts_desc)
        binding.contactsList.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsList.adapter = contactsAdapter
        contactsAdapter.onSelectionModeChanged = ContactSelectionToggleAction(this)

        val toolbar = binding.selectionBar.toolbar
        toolbar.inflateMenu(R.menu.contacts_selection_menu)
        toolbar.setNavigationIcon(R.drawable.ic_close_contacts)
        toolbar.setNavigationOnClickListener { contactsAdapter.exitSelectionMode() }
        // Share and delete of the selected contacts (ContactsToolbarListener's menu branch)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.share) {
                if (contactsAdapter.countSelected() > 0) {
                    ViewUtils.logEvent(AnalyticsEvent("MULTIPLE_CONT_SHARED", 1))
                    ViewUtils.shareContacts(requireActivity(), contactsAdapter.getSelectedContacts())
                } else {
                    activity?.run {
                        ViewUtils.showToast(this, getString(R.string.no_contact_selected))
                    }
                }
            } else if (item.itemId == R.id.delete) {
                if (contactsAdapter.countSelected() > 0) {
                    ViewUtils.logEvent(AnalyticsEvent("MULTIPLE_CONT_DELETED", 1))
                    requestDeletePermission()
                } else {
                    activity?.run {
                        ViewUtils.showToast(this, getString(R.string.no_contact_selected))
                    }
                }
            }
            true
        }
        ViewUtils.beVisibleIf(toolbar, false)

        val listUpdate = ContactsListUpdateAction(this)
        viewModel.contacts.observe(viewLifecycleOwner) { listUpdate(it) }
    }

    override fun onResume() {
        super.onResume()
        if (ContactCallHelper.hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)) {
            viewModel.reload()
        } else if (!readPermissionAsked) {
            // The list needs READ_CONTACTS; asked once per screen, the list loads when it is granted
            readPermissionAsked = true
            readPermission.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    // Asks for WRITE_CONTACTS, then confirms the deletion of the selected contacts
    private fun requestDeletePermission() {
        if (ContactCallHelper.hasPermission(requireContext(), Manifest.permission.WRITE_CONTACTS)) {
            confirmDelete()
        } else {
            writePermission.launch(Manifest.permission.WRITE_CONTACTS)
        }
    }

    private fun confirmDelete() {
        if (!isAdded) return
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setTitle(getString(R.string.delete_contacts))
            .setMessage(getString(R.string.delete_contacts_confirmation))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                // DeleteOrPackageClickAction's contacts branch: delete in the background, then reload
                val manager = contactsHelper
                val contacts = contactsAdapter.getSelectedContacts()
                ViewUtils.runAsync {
                    manager.deleteContacts(contacts)
                    activity?.runOnUiThread {
                        contactsAdapter.exitSelectionMode()
                        viewModel.reload()
                    }
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create().show()
    }

    // What the list's rows report: a tap opens the contact (or toggles it in multi-select), a long press
    // starts multi-select
    class ContactsCallback(private val fragment: ContactsFragment) : ContactsAdapter.ActionListener {
        override fun handle(action: ContactsAdapter.ContactAction) {
            val adapter = fragment.contactsAdapter
            when (action) {
                is ContactsAdapter.ContactAction.OpenContact -> {
                    if (adapter.selectionMode) {
                        adapter.toggleSelection(action.contact, action.position)
                    } else {
                        openContact(action.contact)
                    }
                }
                is ContactsAdapter.ContactAction.SelectContact -> {
                    if (!adapter.selectionMode) {
                        adapter.startSelectionMode()
                    }
                    adapter.toggleSelection(action.contact, action.position)
                }
            }
        }

        private fun openContact(contact: Contact) {
            fragment.activity?.let { ContactCallHelper.showContact(contact, it) }
        }
    }
}
