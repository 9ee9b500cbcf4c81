/*
 * Runs the dialer's search screen: it binds its views by hand, restores the query kept in the
 * activity-scoped DialerViewModel, sends every text change back to that view model, and shows the
 * results through observers that feed ContactSearchAdapter. A tap on a row calls a number, while
 * the row's contact action opens the contact or a CallHistory screen. When swipes are enabled in
 * CallPreferences, a swipe calls or messages instead. Closing always goes through
 * DialerActivityv2.resetSearch. The needsRefocus flag links onAction to onResume, so the keyboard
 * stays hidden after returning from an opened screen.
 */
package biz.obretia.callingtunes.modules.dialer.fragments

import actions.ContactActionsHost
import app.dialer.actions.SearchAdapterFactory
import app.dialer.actions.SearchResultsObserver
import app.ui.fragment.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import app.callbacks.ListRefreshHandler
import calls.ContactCallHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.l4digital.fastscroll.FastScrollRecyclerView
import app.dialer.list.ContactSearchAdapter
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import databinding.FragmentSearchBinding
import app.ui.binding.SearchToolbarBinding
import app.util.CallPreferences
import utils.applyInsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.RecentCall
import app.dialer.support.SwipeActionDecorator
import utils.ViewUtils
import app.dialer.viewmodel.DialerViewModel

class SearchFragment : ContactActionsHost(R.layout.fragment_search, true), ContactSearchAdapter.ActionListener {
    lateinit var binding: FragmentSearchBinding
    var searchQuery: String? = null
    /**
     * Set to true only by a contact action and cleared by the next onResume, so the refocus
     * handling runs once per opened screen.
     */
    var needsRefocus = false

    /**
     * The view model is scoped to the activity, so the query and result streams outlive this
     * fragment's view. The view model is read through value at each use.
     */
    val viewModelProvider: Lazy<DialerViewModel> = activityViewModels<DialerViewModel>()

    lateinit var settings: JoltPreference
    /**
     * The adapter is built on the first read of adapter. The NONE mode skips locking, which holds
     * up because every read happens in lifecycle or UI callbacks on the main thread.
     */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE, SearchAdapterFactory(this))
    val adapter: ContactSearchAdapter by adapterLazy
    lateinit var preferences: JoltPreference

    /**
     * A hard close hides the keyboard, waits 300 ms, then resets the search. It runs in
     * lifecycleScope, so destroying the fragment cancels it. A soft close resets the search at
     * once. Either way, nothing happens unless the host is a DialerActivityv2.
     */
    fun closeSearch(hard: Boolean) {
        if (hard) lifecycleScope.launch {
            try {
                ViewUtils.hideKeyboard(this@SearchFragment)
                // The pause lets the keyboard start hiding before the activity resets the search.
                delay(300)
                if (activity is DialerActivityv2) {
                    (activity as DialerActivityv2).resetSearch()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure<Unit>(e)
            }
        } else {
            if (activity is DialerActivityv2) {
                (activity as DialerActivityv2).resetSearch()
            }
        }
    }

    /**
     * For an item action, a Contact is called on its primary number, and nothing happens if it has
     * none, while a RecentCall is called on its own number. For a contact action, a Contact opens
     * its details and a RecentCall starts CallHistory with the call under the "call" extra.
     */
    override fun onAction(action: ContactSearchAdapter.Action) {
        when (action) {
            is ContactSearchAdapter.Action.ItemAction -> {
                val item = action.payload
                if (item is Contact) item.primaryNumber()?.let { number ->
                    activity?.let { ContactCallHelper.callNumber(it, number.number) }
                }
                else if (item is RecentCall) activity?.let { ContactCallHelper.callNumber(it, item.number) }
            }
            is ContactSearchAdapter.Action.ContactAction -> {
                val contactNumber = action.contact
                needsRefocus = true
                if (contactNumber is Contact) activity?.let { ContactCallHelper.showContact(contactNumber, it) }
                else if (contactNumber is RecentCall)
                    startActivity(Intent(activity, CallHistory::class.java).putExtra("call", contactNumber))
            }
        }
    }

    /**
     * When the user comes back from a screen opened by a contact action, this clears focus and
     * hides the keyboard so the search box does not reopen it.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefocus) {
            needsRefocus = false
            binding.searchToolbar.searchBox.clearFocus()
            ViewUtils.hideKeyboard(this@SearchFragment)
        }
    }

    /**
     * Each required child is looked up by id. A missing list or tl throws a NullPointerException
     * that names the missing resource. binding must be assigned first, because every later step
     * and onResume read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewBindings.findChildViewById<FastScrollRecyclerView>(view, R.id.list)
        if (list != null) {
            val tl = ViewBindings.findChildViewById<View>(view, R.id.tl)
            if (tl != null) {
                val searchToolbar = SearchToolbarBinding.bind(tl)
                binding = FragmentSearchBinding(view as RelativeLayout, list, searchToolbar)

                view.applyInsets(top = false)

                // The saved query is restored and the cursor is placed at its end. This happens
                // before the TextWatcher is added, so restoring the text does not fire another
                // searchContact.
                binding.searchToolbar.searchBox.setText(viewModelProvider.value.searchQuery)
                binding.searchToolbar.searchBox.setSelection(binding.searchToolbar.searchBox.length())
                // The adapter and observers are set up only while the fragment is attached.
                if (activity != null) {
                    adapter.style = settings.getListStyle()

                    binding.list.layoutManager = LinearLayoutManager(activity)
                    binding.list.adapter = adapter
                    // Both observers are bound to viewLifecycleOwner, so they stop when the view
                    // is destroyed and are added again on the next onViewCreated.
                    viewModelProvider.value.searchEvents.observe(viewLifecycleOwner, SearchResultsObserver(this))
                    viewModelProvider.value.favourites.observe(viewLifecycleOwner, Observer(ListRefreshHandler(this, 1)))
                }

                // Swipe actions
                val ctx = requireContext()
                // Swipe handling is attached only when swiping is enabled in preferences at view
                // creation.
                if (CallPreferences.isSwipeEnabled(ctx)) {

                    val decorator = SwipeActionDecorator()
                    // Drag flags are 0, so rows cannot be moved, and swipes are allowed to the
                    // left and right.
                    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                        0,
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
                        // ExtraHolder rows report no movement flags, so they cannot be swiped.
                        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                            if (viewHolder is ContactSearchAdapter.ExtraHolder) 0
                            else super.getMovementFlags(recyclerView, viewHolder)

                        // The decorator paints the call and message labels first, and then super
                        // moves the row by dX over them.
                        override fun onChildDraw(
                            c: Canvas,
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            dX: Float,
                            dY: Float,
                            actionState: Int,
                            isCurrentlyActive: Boolean
                        ) {
                            val callLabel = getString(R.string.swipe_call)
                            val msgLabel  = getString(R.string.swipe_message)
                            decorator.drawSwipeActions(c, recyclerView, viewHolder, dX, actionState, callLabel, msgLabel)
                            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        }
                        // Resetting hapticTriggered after each gesture lets the decorator's flag
                        // start false for the next swipe.
                        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                            super.clearView(recyclerView, viewHolder)
                            decorator.hapticTriggered = false
                        }

                        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                            // The swiped row is rebound rather than removed, so it slides back
                            // into the list after the action.
                            val pos = holder.bindingAdapterPosition
                            val searchAdapter = this@SearchFragment.adapter
                            searchAdapter.notifyItemChanged(pos)
                            // Swipe right to call, swipe left to message
                            when (direction) {
                                ItemTouchHelper.RIGHT -> {
                                    // The string from getNameAt is used as the number to dial. A
                                    // null or empty value skips both the call and the analytics
                                    // event.
                                    searchAdapter.getNameAt(pos)?.let { num ->
                                        if (num.isNotEmpty()) {
                                            ViewUtils.logEvent(AnalyticsEvent("SWIPE_CALL_FROM_SEARCH", 1))
                                            ContactCallHelper.callNumber(requireActivity(), num)
                                        }
                                    }
                                }
                                ItemTouchHelper.LEFT -> {
                                    // This is the same null and empty check, but a left swipe logs
                                    // a message event and opens messaging.
                                    searchAdapter.getNameAt(pos)?.let { num ->
                                        if (num.isNotEmpty()) {
                                            ViewUtils.logEvent(AnalyticsEvent("SWIPE_MSG_FROM_SEARCH", 1))
                                            ContactCallHelper.sendMessage(requireActivity(), num)
                                        }
                                    }
                                }
                            }
                        }
                    }).attachToRecyclerView(binding.list)
                }

                activity?.let { binding.searchToolbar.toolbar.navigationIcon = ContextCompat.getDrawable(it, R.drawable.arrow_back_fill) }
                // The search box takes focus and the keyboard is requested with flag 1, which is
                // InputMethodManager.SHOW_IMPLICIT.
                binding.searchToolbar.searchBox.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { inputMethodManager ->
                    inputMethodManager.showSoftInput(binding.searchToolbar.searchBox, 1)
                }
                // The toolbar arrow does a hard close with the keyboard and a delay, while system
                // back does a soft, immediate close.
                binding.searchToolbar.toolbar.setNavigationOnClickListener { closeSearch(true) }
                val onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        closeSearch(false)
                    }
                }

                // The callback is tied to viewLifecycleOwner, so back handling is removed with the
                // view.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
                binding.searchToolbar.searchBox.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    // Every edit runs a search on the trimmed text. The clear button shows only
                    // for non-blank input, so a query of "  " trims to "" and hides it.
                    override fun onTextChanged(newText: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        viewModelProvider.value.searchContact(newText.toString().trim(), false)
                        ViewUtils.showIf(
                            binding.searchToolbar.closeButton,
                            newText.toString().trim().isNotEmpty()
                        )
                    }
                    override fun afterTextChanged(p0: Editable?) {}
                })
                // Setting the text to null fires onTextChanged with empty text, which searches for
                // "" and hides the clear button.
                binding.searchToolbar.closeButton.setOnClickListener { binding.searchToolbar.searchBox.text = null }

            } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tl)}")
        } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.list)}")
    }
}
