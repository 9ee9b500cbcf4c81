/*
 * Shows the contact list held by the activity-scoped DialerViewModel in a RecyclerView and turns
 * taps into calls or popup menus. Search results are filtered to Contact and pushed into a lazily
 * built RecentsAdapter, while updateLayout picks a grid or a list from the stored style. The
 * shared loading LiveData works as the reorder flag: true puts the adapter in selection mode and
 * shows the footer toolbar, and false reloads the results through FavouritesUpdateHandler.
 * settings must be assigned before onViewCreated, because updateLayout reads it.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dialer.BaseFavouritesFragment
import app.aftercall2.FavouritesAdapterFactory
import dialer.FavouritePopupMenuBuilder
import app.aftercall2.FavouritesUpdateHandler
import app.adapters.RecentsAdapter
import app.dialer.viewmodel.DialerViewModel
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import app.ui.binding.PairBinding
import utils.areAnimationsEnabled
import utils.beGone
import utils.setVisible
import calls.ContactCallHelper.callNumber as callContact
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu as ActionPopupMenu
import kotlinx.coroutines.launch

open class FavouritesFragment : BaseFavouritesFragment(R.layout.fragment_favourites, true), RecentsAdapter.RecentActionListener {

    /**
     * Built on first use without synchronization; FavouritesAdapterFactory(this) is the
     * initializer, so it acts as a function returning the RecentsAdapter.
     */
    private val adapter: RecentsAdapter by lazy(LazyThreadSafetyMode.NONE, FavouritesAdapterFactory(this))
    lateinit var binding: PairBinding
    /**
     * Never assigned in this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException, which would happen in updateLayout.
     */
    lateinit var settings: JoltPreference

    // Activity-scoped ViewModel
    val viewModel: DialerViewModel by activityViewModels()

    /**
     * Forces creation of the lazy adapter, so the result is never null despite the nullable type.
     */
    fun getFavouritesAdapter(): RecentsAdapter? = adapter

    /**
     * "RECENT_STYLE_DEFAULT" gives a 3-column grid with padding 10,20,10,100 in raw pixels; any
     * other value gives a single-column list padded only by 100 at the bottom.
     */
    fun updateLayout() {
        val dialerStyle = settings.favouritesStyle()
        val rv = binding.content as RecyclerView

        // Apply padding based on style
        if (dialerStyle.equals("RECENT_STYLE_DEFAULT")) {
            rv.setPadding(10, 20, 10, 100)
        } else {
            rv.setPadding(0, 0, 0, 100)
        }

        // Create the layout manager based on the style
        val layoutManager = when (dialerStyle) {
            "RECENT_STYLE_DEFAULT" -> GridLayoutManager(activity, 3)
            else -> LinearLayoutManager(requireContext())
        }

        // Directly assign the new layout manager to the RecyclerView
        (binding.content as RecyclerView).layoutManager = layoutManager
    }

    /**
     * Holds the last shown popup so that opening another one can dismiss it first.
     */
    var popupHolder: ActionPopupMenu? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PairBinding.bind(view)
        if (areAnimationsEnabled(requireContext()))
            (binding.content as RecyclerView).scheduleLayoutAnimation()

        binding.header.apply {
            titleText.text = getString(R.string.no_fav)
            messageText.text = getString(R.string.fav_tab_desc)
            actionButton.text = getString(R.string.add_a_fav)
            Glide.with(this@FavouritesFragment).load(R.drawable.solidarity_pana).into(logoImage)
            actionButton.beGone()
        }
        binding.footer.apply {
            toolbar.menu.clear()
            toolbar.setTitle(R.string.reorder_favourites)
            toolbar.setNavigationIcon(R.drawable.ic_close_outline)
            // Setting loading to false here makes the observer below leave reorder mode and reload
            // the list.
            toolbar.setNavigationOnClickListener {
                // leaves the reorder mode (the favourites branch of MultiActionClickListener, kind 2)
                viewModel.loading.value = false
                onFragmentActionListener?.changeFragment(DialerActions.RESET_UI)
            }
        }

        // The layout manager is set before the adapter is attached.
        updateLayout()
        (binding.content as RecyclerView).adapter = adapter

        // Observe Data
        viewModel.searchContactResults.observe(viewLifecycleOwner) { results ->
            handleResultsUpdate(results)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // the reorder mode ("Reorder favourites" sets loading): drag handles and the reorder toolbar
            adapter.selectionMode = it
            binding.footer.root.setVisible(it)
            // Selection mode changes how every row is drawn, so the whole list is rebound.
            adapter.notifyDataSetChanged()
            if (!it)
                // Runs in the view lifecycle scope, so the reload is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    FavouritesUpdateHandler(this@FavouritesFragment)(viewModel.getSearchContactResults(requireContext()))
                    // The layout is reapplied only when the reloaded adapter holds items.
                    if (!adapter.items.isNullOrEmpty())
                        updateLayout()
                }
        }
    }

    private fun handleResultsUpdate(results: List<Any?>) {
        // Update the Adapter
        val validResults = results.filterIsInstance<Contact>()
        adapter.setData(validResults)
    }

    // Click Handling
    override fun onAction(action: RecentsAdapter.RecentAction) {
        when (action) {
            is RecentsAdapter.RecentAction.Select -> {
                // Only the first number is dialled; a contact with no numbers, or a detached
                // fragment with no activity, does nothing.
                action.contact.phoneNumbers.firstOrNull()?.number?.let { num ->
                    activity?.let { callContact(it, num) }
                }
            }
            is RecentsAdapter.RecentAction.Open -> {
                val contact = action.contact
                val view = action.view
                activity?.let { activity ->
                    val listener = FavouritePopupMenuBuilder(
                        androidx.core.content.ContextCompat.getColor(activity, R.color.colorTextPrimary),
                        androidx.core.content.ContextCompat.getColor(activity, R.color.recent_menu_color),
                        activity,
                        this,
                        contact
                    )

                    popupHolder?.dismiss()
                    popupHolder = popupMenu(listener).apply { show(activity, view) }
                }
            }
        }
    }
}
