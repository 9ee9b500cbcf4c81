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

class GroupDetailFragment : FragmentBase(R.layout.fragment_group_detail, false) {

    private val groupToView by lazy {
        (requireArguments().getSerializable(DataKeys.GROUP) as? SortableContact)
            ?: throw IllegalStateException("no group found/found null")
    }

    private val binding by viewBinding(app.ui.binding.FragmentGroupDetailBinding::bind)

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
        adapter.useOnlyPrimaryFields = true
    }

    val viewModel by viewModels<DialerViewModel>({ requireActivity() })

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

        viewModel.contactsForGroupView.removeObservers(viewLifecycleOwner)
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
        binding.tl.searchBox.doAfterTextChanged {
            searchQuery = it?.toString()?.trim().orEmpty()
            binding.tl.closeButton.showIf(searchQuery.isNotEmpty())
            filterContacts(viewModel.contactsForGroupView.value.orEmpty())
        }
        binding.tl.closeButton.setOnClickListener { binding.tl.searchBox.setText(null) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(this)
            }
        })

        binding.list.layoutManager = LinearLayoutManager(context)

        binding.tl.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.tl.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.select_all -> {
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

                R.id.clear_all -> {
                    adapter.deselectAll()
                    setupToolbar()
                    return@setOnMenuItemClickListener true
                }

                R.id.remove -> {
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
                                checkbox?.setOnCheckedChangeListener { _, isChecked ->
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
                                        !isChecked
                                }
                            } else {
                                checkbox?.isChecked = true
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false
                            }
                        }
                        adapter.onSelectionChangedListener = { count, _ ->
                            dialog.setMessage("Are you sure you want to delete $count contacts?")
                        }
                    }
                    return@setOnMenuItemClickListener true
                }
            }

            true
        }

        adapter.listener = EventListener(this)
        binding.list.adapter = adapter

        setupBottomSpace(binding.list, if (context.hasMaterialYou()) dpToPx(8) else 0)

        viewModel.contactsForGroupView.value?.let {
            filterContacts(it)
        }

        viewModel.currentlyViewingGroup = groupToView

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadContactsForGroupView(groupToView)
        }
    }

    private var searchQuery = ""

    // The members matching the search (names, nickname, numbers, emails, addresses, notes, company, job,
    // websites); the placeholder shows when none is left
    fun filterContacts(members: List<Contact>) {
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
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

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

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int = function.hashCode()
    }
}
