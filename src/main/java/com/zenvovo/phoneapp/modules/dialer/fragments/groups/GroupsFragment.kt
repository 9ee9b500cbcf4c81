/*
 * Lists the groups held in the shared view model's smartSuggestions, filters them by title as the
 * user types, shows a placeholder when nothing is left, and opens a group's detail screen.
 * onViewCreated binds the views, starts a contacts load whose result goes to the view model's
 * onResult, and refreshes favourites. searchText is shared between the text watcher and the
 * smartSuggestions observer, so data that arrives later is filtered by whatever query is already
 * typed.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2

import app.adapters.GroupListAdapter
import app.handlers.ClickAction
import app.dialer.groupactions.BaseFragment
import app.dialer.viewmodel.DialerViewModel
import app.ui.binding.GroupsBinding
import app.ui.callbacks.ContactsHelper
import app.ui.callbacks.ContactsLoader
import utils.applyInsets
import utils.areAnimationsEnabled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import models.SortableContact

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import navigation.animNavOptions

import utils.hideKeyboard
import utils.runTask
import utils.showIf
import utils.tryOrNull

class GroupsFragment : BaseFragment(R.layout.fragment_groups, true) {

    /**
     * Scoped to the activity, so it is the same instance the dialer's other fragments use.
     */
    val viewModel by activityViewModels<DialerViewModel>()
    lateinit var binding: GroupsBinding
    /**
     * Read through the view model each time instead of being stored.
     */
    val contactsHelper: ContactsHelper get() = viewModel.contactsHelper

    var searchText = ""
    /**
     * Built on first use with no locking, so it must only be touched from the main thread.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupListAdapterAction(this).invoke() }

    /**
     * Returns the favourites whose groups include this group's id, e.g. a favourite in groups [2,
     * 4] matches group 4. It returns an empty list while favourites are not loaded.
     */
    fun findGroupsContaining(group: SortableContact): ArrayList<Contact> {
        val favorites = viewModel.favourites.value ?: return arrayListOf()
        val containing = arrayListOf<Contact>()
        favorites.filter {
            it.groups.map {
                it.id
            }.contains(group.id)
        }
            .toCollection(containing)
        return containing
    }

    /**
     * Callers pass whether the list is empty, so true shows the placeholder.
     */
    fun setContentVisible(visible: Boolean) {
        binding.placeholder.root.showIf(visible)
    }

    fun openGroupDetail(group: SortableContact) {
        // The group travels under the "group" key; launchSingleTop keeps repeated taps from
        // stacking a second detail screen on top.
        val bundle = bundleOf("group" to group)
        findNavController(this)
            .navigate(R.id.nav_group_detail, bundle, animNavOptions { launchSingleTop = true })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GroupsBinding.bind(view).also {
            it.root.applyInsets(false)
            it.placeholder.titleText.setText(getString(R.string.no_groups_added))
            it.placeholder.messageText.setText(getString(R.string.no_groups_desc))
            Glide.with(this)
                .load(R.drawable.empty_pana)
                .into(it.placeholder.logoImage)

            this.activity?.let { ctx ->
                it.tl.toolbar.navigationIcon =
                    ContextCompat.getDrawable(ctx, R.drawable.arrow_back_fill)
            }
            it.tl.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            it.tl.searchBox.setHint(getString(R.string.search_groups))
            it.tl.searchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // An empty query restores all groups. The placeholder shows when the list is
                    // null or empty, because isEmpty() != false is true for null.
                    searchText = s.toString().trim()
                    if (searchText.isEmpty()) {
                        adapter.setItems(viewModel.smartSuggestions.value)
                        setContentVisible(viewModel.smartSuggestions.value?.isEmpty() != false)
                        return
                    }

                    // Matching is case-insensitive on the title; groups with a null title or a
                    // null entry are left out.
                    val filtered = viewModel.smartSuggestions.value?.filter {
                        it?.title?.contains(searchText, true) == true
                    } ?: emptyList()

                    adapter.setItems(filtered)
                    setContentVisible(filtered.isEmpty())
                    it.tl.closeButton.showIf(s.toString().trim().isNotEmpty())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            it.addGroup.setOnClickListener(ClickAction(this))
            it.tl.closeButton.setOnClickListener {
                // The close button runs DelayedActivityUpdate as the coroutine body in the view
                // lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch(block = DelayedActivityUpdate(this@GroupsFragment))
            }


            it.list.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The layout animation is scheduled only when system animations are enabled.
                if (requireContext().areAnimationsEnabled()) {
                    scheduleLayoutAnimation()
                }
                adapter = this@GroupsFragment.adapter
            }

            // Loads contacts through ContactsLoader and hands the result to the view model's
            // onResult.
            runTask(
                ContactsLoader(
                    contactsHelper = viewModel.contactsHelper,
                    callback = viewModel::onResult
                )
            )
            // the contacts the group actions (message, email) look the members up in
            viewModel.refreshFavourites()

            // the GroupsFragment branch of GroupSearchHandler (kind 0): the groups matching the search
            viewModel.smartSuggestions.observe(viewLifecycleOwner, Observer { groups ->
                val sortableContactList = groups.orEmpty().filterNotNull()
                if (searchText.isEmpty()) {
                    adapter.updateItems(sortableContactList)
                    setContentVisible(sortableContactList.isEmpty())
                } else {
                    val data = sortableContactList.filter { it.title.contains(searchText, ignoreCase = true) }
                    adapter.updateItems(data)
                    setContentVisible(data.isEmpty())
                }
            })
        }
    }

    // Hides the keyboard, waits briefly and then resets the search in the dialer activity.
    class DelayedActivityUpdate(private val fragment: GroupsFragment) : suspend (CoroutineScope) -> Unit {

        /**
         * The activity is read after the 300 ms wait, so if the fragment has been detached by then
         * the type check fails and nothing is reset; the whole body runs inside tryOrNull.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            tryOrNull {
                fragment.hideKeyboard()
                delay(300)
                if (fragment.activity is DialerActivityv2) {
                    (fragment.activity as DialerActivityv2).resetSearch()
                }
            }
        }
    }

}
