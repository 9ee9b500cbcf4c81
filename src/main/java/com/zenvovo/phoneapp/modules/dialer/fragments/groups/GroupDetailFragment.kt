/*
 * Shows the members of one group passed in the arguments, lets the user search them, tap to call,
 * long-press to select and delete, and set, change or remove the group's call-screen background.
 * Member lists arrive through the activity-scoped view model's contactsForGroupView; each one, and
 * each search edit, goes through filterContacts, which applies searchQuery and pushes the result
 * to the adapter. Selection state lives in the adapter, so setupToolbar must be called after every
 * selection change to redraw the title and menu. The assignment observed for the group is kept in
 * assignedContacts, and whether it is null decides how the background menu item behaves.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ContactsAdapter
import app.dialer.viewmodel.DialerViewModel
import utils.applyInsets
import calls.ContactCallHelper
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import models.SortableContact
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import navigation.animNavOptions
import utils.hideKeyboard
import utils.showIf
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.AssignedOptionBs

class GroupDetailFragment : FragmentBase(R.layout.fragment_group_detail, false) {

    /**
     * Resolved on first use, which is in onViewCreated; throws if the argument is missing or is
     * not a SortableContact, so the fragment cannot be shown without one.
     */
    private val groupToView by lazy {
        (requireArguments().getSerializable(DataKeys.GROUP) as? SortableContact)
            ?: throw IllegalStateException("no group found/found null")
    }

    private val binding by viewBinding(app.ui.binding.FragmentGroupDetailBinding::bind)

    /**
     * A tap on a contact's picture opens contact info with a shared-element transition, using the
     * view as the source and the transition name from resources, and passes the contact as a
     * parcelable.
     */
    val adapter = ContactsAdapter(TestNativeAdListener()) { contact, fromView ->
        val extras = FragmentNavigatorExtras(fromView to resources.getString(R.string.transition_name_contact_pic))
        findNavController(this)
            .navigate(
                R.id.nav_contact_info,
                Bundle().also {
                    it.putParcelable(DataKeys.SORTABLE_CONTACT, contact)
                }, animNavOptions(), extras
            )
    }

    init {
        // Set once at construction, before the adapter is attached to the list in onViewCreated.
        adapter.useOnlyPrimaryFields = true
    }

    /**
     * The owner producer returns the activity, so this instance is shared with every other
     * fragment that asks the activity for a DialerViewModel.
     */
    val viewModel by viewModels<DialerViewModel>({ requireActivity() })

    /**
     * Each branch clears the menu before inflating, because inflateMenu adds to the items already
     * present; without it, every call would append a second copy. In selection mode the title
     * reads e.g. "3 selected", otherwise the group title, or the default title string when that is
     * empty.
     */
    fun setupToolbar() {
        if (adapter.selectionMode) {
            binding.tl.toolbar.menu?.clear()
            binding.tl.toolbar.inflateMenu(R.menu.item_selected)
            binding.tl.toolbar.title = "${adapter.getSelectionCount()} selected"
        } else {
            binding.tl.toolbar.menu?.clear()
            binding.tl.toolbar.inflateMenu(R.menu.group_detail)
            binding.tl.toolbar.title = groupToView.title.ifEmpty { getString(R.string.title_group_detail) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drops any contactsForGroupView observer already tied to this view lifecycle before the
        // one below is added.
        viewModel.contactsForGroupView.removeObservers(viewLifecycleOwner)
        // A null group id is looked up as -1. The result is stored, not rendered: the background
        // menu item reads it later to choose between a new assignment and the option sheet.
        viewModel.assignedContactsRepo.getAssignedContactForGroupId(groupToView.id ?: -1).observe(viewLifecycleOwner) { assignedContacts = it }
        // A null list is filtered as an empty one, so the placeholder shows.
        viewModel.contactsForGroupView.observe(viewLifecycleOwner, ObserverAdapter {
            filterContacts(it ?: emptyList())
        })
        binding.root.applyInsets(top = true)
        binding.placeholder.titleText.text = getString(R.string.no_contacts_in_group)
        binding.placeholder.messageText.text = getString(R.string.no_contacts_in_group_desc)

        Glide.with(this)
            .load(R.drawable.group)
            .into(binding.placeholder.logoImage)
        binding.tl.toolbar.navigationIcon = getActivity()?.getDrawable(R.drawable.arrow_back_fill)

        binding.tl.searchBox.hint = "Search group"
        // Each edit stores the trimmed text, shows the close button only for a non-empty query and
        // refilters the list the view model already holds, without reloading it.
        binding.tl.searchBox.doAfterTextChanged {
            searchQuery = it?.toString()?.trim().orEmpty()
            binding.tl.closeButton.showIf(searchQuery.isNotEmpty())
            filterContacts(viewModel.contactsForGroupView.value.orEmpty())
        }
        binding.tl.closeButton.setOnClickListener { binding.tl.searchBox.setText(null) }
        // Registered with the view lifecycle owner, so it is removed when the view is destroyed
        // and cannot outlive it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(this)
            }
        })

        binding.list.layoutManager = LinearLayoutManager(context)

        binding.tl.toolbar.setNavigationOnClickListener {
            // The toolbar arrow goes through the dispatcher, so it gets the same
            // search-then-selection-then-leave order as the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.tl.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.select_all -> {
                    // Counts above SELECT_ALL_THRESHOLD only show a toast and leave the selection
                    // unchanged; a count equal to the threshold is still selected.
                    adapter.getSelectableItemsCount().let { size ->
                        if (adapter.getSelectableItemsCount() > SELECT_ALL_THRESHOLD) {
                            Toast.makeText(context, "Select smaller group", Toast.LENGTH_SHORT)
                                .show()
                            return@setOnMenuItemClickListener true
                        }
                    }
                    adapter.selectAll()
                    setupToolbar()
                    return@setOnMenuItemClickListener true
                }

                // the group's call-screen background (app/handlers/ActionClickListener kind 1): a new one, or change or remove it
                R.id.change_background -> {
                    val assigned = assignedContacts
                    if (assigned == null) {
                        // With no assignment yet, a new record is built from the group title, its
                        // id (-1 when null) and the "ASSIGNED_GROUP" type, and the picker is
                        // opened as a new insert.
                        showAssignDialog(AssignedContacts(contact_name = groupToView.title, groupId = groupToView.id ?: -1, assignedType = "ASSIGNED_GROUP"))
                    } else {
                        AssignedOptionBs().apply { listener = AssignedOptionListener(this@GroupDetailFragment, assigned) }
                            .show(childFragmentManager, "assigned_option")
                    }
                    return@setOnMenuItemClickListener true
                }

                R.id.clear_all -> {
                    adapter.deselectAll()
                    setupToolbar()
                    return@setOnMenuItemClickListener true
                }

                R.id.remove -> {
                    // Passes the ids from getSelectableItems. On confirmation, selection mode ends
                    // and the group is reloaded, so the deleted members disappear through the
                    // contactsForGroupView observer. The returned dialog may be null, in which
                    // case no adapter listeners are wired.
                    requireContext().promptDeleteContact(
                        adapter.getSelectableItems().map { it.id },
                        contactsHelper = viewModel.contactsHelper,
                    ) {
                        adapter.cancelSelectionMode()
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.loadContactsForGroupView(groupToView)
                        }
                    }?.also { dialog ->
                        adapter.onDeleteOptionEnabledListener = { deleteAllowed ->
                            val checkbox =
                                dialog.findViewById<CheckBox>(R.id.skip_delete_confirmation)
                            if (deleteAllowed) {
                                // When deletion is allowed, checking the skip box disables the
                                // confirm button. When it is not allowed, the box is forced
                                // checked and the button disabled.
                                checkbox?.setOnCheckedChangeListener { _, isChecked ->
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
                                        !isChecked
                                }
                            } else {
                                checkbox?.isChecked = true
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false
                            }
                        }
                        // Keeps the prompt in step with the selection while the dialog is open,
                        // e.g. "Are you sure you want to delete 2 contacts?".
                        adapter.onSelectionChangedListener = { count, _ ->
                            dialog.setMessage("Are you sure you want to delete $count contacts?")
                        }
                    }
                    return@setOnMenuItemClickListener true
                }
            }

            // Menu item ids not matched above are also reported as handled.
            true
        }
        // the group's title and menu from the start (not only after a selection)
        setupToolbar()

        adapter.listener = EventListener(this)
        binding.list.adapter = adapter

        // Leaves 8 dp of bottom space under the list when hasMaterialYou holds, otherwise none.
        setupBottomSpace(binding.list, if (context.hasMaterialYou()) dpToPx(8) else 0)

        // Draws the list the view model already holds right away, rather than leaving it blank
        // until the reload below finishes.
        viewModel.contactsForGroupView.value?.let {
            filterContacts(it)
        }

        // Records on the shared view model which group is open.
        viewModel.currentlyViewingGroup = groupToView

        // Runs in the view lifecycle scope so it is cancelled with the view; its results reach the
        // screen through the contactsForGroupView observer, not through this call.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadContactsForGroupView(groupToView)
        }
    }

    /**
     * Trimmed search text; empty means every member is shown.
     */
    private var searchQuery = ""

    /**
     * Null until the repository reports an assignment for this group.
     */
    var assignedContacts: AssignedContacts? = null

    // Shows the assign picker sheet for [assignedContacts] (GroupDetailFragment.2.kt's)
    fun showAssignDialog(assignedContacts: AssignedContacts) {
        val picker = AssignPickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_assigned_contact", assignedContacts)
        // Reads the fragment's field, not the parameter: the picker is told to insert only when no
        // assignment is stored, even if a record is passed in.
        bundle.putBoolean("arg_new_insert", this.assignedContacts == null)
        picker.arguments = bundle
        picker.show(childFragmentManager, "set_something")
    }

    // The group's background sheet: change it, or remove it after asking (GroupDetailObserver's, with GroupDialogCallback kind 0)
    class AssignedOptionListener(private val fragment: GroupDetailFragment, private val assigned: AssignedContacts) : AssignedOptionBs.OptionListener {
        override fun onOptionSelected(option: AssignedOptionBs.AssignedOption) {
            when (option) {
                is AssignedOptionBs.AssignedOption.Change -> fragment.showAssignDialog(assigned)
                is AssignedOptionBs.AssignedOption.Delete -> MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialog_rounded)
                    .setCancelable(false)
                    .setMessage(fragment.getString(R.string.remove_group_bg))
                    .setPositiveButton(fragment.getString(R.string.menu_remove)) { _, _ ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.viewModel.assignedContactsRepo.removeFromAssignedContacts(assigned.db_id) }
                        fragment.activity?.let { Toast.makeText(it, fragment.getString(R.string.background_removed_default_will_be_used), Toast.LENGTH_SHORT).show() }
                    }
                    .setNegativeButton(fragment.getString(R.string.lbl_cancel), null)
                    .show()
            }
        }
    }

    // The members matching the search (names, nickname, numbers, emails, addresses, notes, company, job,
    // websites); the placeholder shows when none is left
    fun filterContacts(members: List<Contact>) {
        // Names, nickname, addresses, notes and organization fields are compared after normalizing
        // both sides. Emails and websites are matched against the raw query. Numbers are matched
        // only on the query's digits, e.g. "+1 (555)" gives "1555", checked against
        // normalizedNumber; a query with no digits never matches a number.
        val query = ContactCallHelper.normalize(searchQuery)
        val digits = searchQuery.filter { it.isDigit() }
        val filtered = if (query.isEmpty()) members else members.filter {
            ContactCallHelper.normalize(it.getDisplayName()).contains(query, true) ||
                ContactCallHelper.normalize(it.nickname).contains(query, true) ||
                it.phoneNumbers.any { n -> digits.isNotEmpty() && n.normalizedNumber.contains(digits) } ||
                it.emails.any { e -> e.value.contains(searchQuery, true) } ||
                it.addresses.any { a -> ContactCallHelper.normalize(a.value).contains(query, true) } ||
                ContactCallHelper.normalize(it.notes).contains(query, true) ||
                ContactCallHelper.normalize(it.organization.company).contains(query, true) ||
                ContactCallHelper.normalize(it.organization.jobPosition).contains(query, true) ||
                it.websites.any { w -> w.contains(searchQuery, true) }
        }
        binding.placeholder.root.showIf(filtered.isEmpty())
        adapter.update(filtered)
    }

    // Back leaves the search, then the selection mode, then the screen
    fun handleBackPress(callback: OnBackPressedCallback) {
        if (searchQuery.isNotEmpty()) {
            binding.tl.searchBox.setText(null)
            hideKeyboard()
            return
        }
        if (adapter.selectionMode) {
            adapter.cancelSelectionMode()
            setupToolbar()
            return
        }
        // The callback is disabled before re-dispatching. While enabled, it would receive this
        // same back press again and call handleBackPress forever instead of letting the screen be
        // left.
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A tap toggles the contact in selection mode, and otherwise calls its first phone number; a
     * contact with no number does nothing. A long press enters selection mode only when it is not
     * already active.
     */
    class EventListener(private val fragment: GroupDetailFragment) : ContactsAdapter.ActionListener {

        override fun handle(action: ContactsAdapter.ContactAction) {
            when (action) {
                is ContactsAdapter.ContactAction.OpenContact -> {
                    if (fragment.adapter.selectionMode) {
                        fragment.adapter.toggleSelection(action.contact.id,action.position)
                    } else {
                        fragment.getActivity()?.let { activity ->
                            action.contact.phoneNumbers.firstOrNull()?.let { ContactCallHelper.callNumber(activity, it.number) }
                        }
                    }
                }

                is ContactsAdapter.ContactAction.SelectContact -> {
                    if (fragment.adapter.selectionMode.not()) {
                        fragment.hideKeyboard()
                        fragment.adapter.toggleSelectionMode(action.contact.id,action.position)
                        fragment.setupToolbar()
                    }
                }
            }
        }
    }

    // Wraps a function as a LiveData observer, comparing equal when the wrapped function is the same.
    class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        /**
         * Exposes the wrapped lambda so equals can compare two adapters by their function.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Equal only to an object that is both an Observer and a FunctionAdapter wrapping the same
         * function; hashCode uses the same function, so both agree.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int = function.hashCode()
    }
}
