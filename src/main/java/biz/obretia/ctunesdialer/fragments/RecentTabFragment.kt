/*
 * Shows the device's recent calls in a RecyclerView fed by CallLogAdapter and turns each row
 * action, swipe and toolbar tap into calls, messages, contact screens or dialogs. onViewCreated
 * builds the adapter and layout manager first, seeds the list, then subscribes to DialerViewModel
 * LiveData tied to the view lifecycle. The view model is scoped to the host activity, so its data
 * and loading flag are shared with the activity's other screens. placeRecentCall picks the phone
 * account for a redial and asks about the SIM only when the call's SIM differs from the default
 * account. onDestroy releases the native ads the adapter holds.
 */
package biz.obretia.ctunesdialer.fragments

import actions.BaseActionFragment
import actions.ContactOptionClickListener
import app.fragments.actions.DialerOverlayClickListener
import app.fragments.actions.DialogActionHandler
import actions.LoadingStateHandler
import actions.RecentMenuBuilder
import app.fragments.actions.RecentTabMenuListener
import app.fragments.actions.RecentTabsObserver
import app.fragments.actions.ShowDialogAction
import app.fragments.actions.SimSelectionDialog
import app.adapters.CallLogAdapter
import ads3.AffiliateAdHelper
import app.ui.fragment.AnalyticsEvent
import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import calls.ContactCallHelper
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import common.Constants
import app.ui.callbacks.ContactsHelper
import databinding.RecentFragmentBinding
import dialogs.CallCallbackFragment
import handlers.CountChangeDispatcher
import handlers.ItemEventDispatcher
import handlers.ListChangeDispatcher
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import models.RecentCall
import popups.RecentMenuPopup
import app.dialer.support.SwipeActionDecorator
import app.util.CallPreferences
import utils.ViewUtils
import app.dialer.viewmodel.DialerViewModel

class RecentTabFragment : BaseActionFragment(
    layout = R.layout.fragment_recent,
    showToolbar = true
) {
    /**
     * Read once in onViewCreated to set adapter.showAds before the first list is submitted.
     */
    @Inject
    lateinit var settings: JoltPreference

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var adRequest: AffiliateAdHelper

    /**
     * Assigned in onViewCreated; any access before that throws because it is lateinit.
     */
    lateinit var binding: RecentFragmentBinding
    private lateinit var layoutM: LinearLayoutManager
    /**
     * Created in onViewCreated and read by the action listener and SwipeCallback; getMovementFlags
     * dereferences it with !!, so swiping relies on it being set before the list is attached.
     */
    var adapter: CallLogAdapter? = null
    private var initialized = false

    /**
     * activityViewModels returns the activity-scoped instance, so loading, recentCalls and the
     * other LiveData outlive this fragment's view.
     */
    val viewModel: DialerViewModel by activityViewModels()

    /**
     * Destroys every NativeAd value in the adapter's nativeAds map and then clears it; null or
     * non-NativeAd values are skipped, and any exception is printed so super.onDestroy still runs.
     */
    override fun onDestroy() {
        adapter?.let { ad ->
            val ads = ad.nativeAds
            try {
                for ((_, obj) in ads) {
                    if (obj != null && obj is NativeAd) {
                        obj.destroy()
                    }
                }
                ads.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Clears the shared loading flag so a loading state left on by this screen is not still
        // set when it is shown again.
        viewModel.loading.value = false
    }

    /**
     * Order matters here: the adapter must exist before binding.list gets it and before the
     * observers below can push data into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecentFragmentBinding.bind(view)
        binding.placeholder.titleText.text = getString(R.string.no_recents)
        binding.placeholder.messageText.text = getString(R.string.recent_desc)
        Glide.with(this)
            .load(R.drawable.calling_pana)
            .into(binding.placeholder.logoImage)

        binding.openDialer.setOnClickListener(DialerOverlayClickListener(this))

        binding.deleteRecent.setOnClickListener(
            ShowDialogAction(
                this,
                0
            )
        )
        val ctx = requireContext()
        // Each CallAction subtype ends in its own return; subtypes not listed fall into the empty
        // else and are ignored.
        val callLogListener: CallLogAdapter.CallLogListener = object : CallLogAdapter.CallLogListener {
            override fun onAction(event: CallLogAdapter.CallAction) {
                when (event) {
                    is CallLogAdapter.CallAction.Refresh -> {
                        try {
                            val adapterP = adapter
                            if (adapterP != null) {
                                val count = adapterP.itemCount
                                val pos = event.position
                                // Guards against stale positions: with 5 items, a Refresh for
                                // position 5 or -1 is dropped instead of making RecyclerView
                                // throw. The payload lets the row rebind partially.
                                val isValid = pos >= 0 && pos < count
                                if (isValid) {
                                    adapterP.notifyItemRangeChanged(event.position, 1, event.payload)
                                }
                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        return
                    }
                    is CallLogAdapter.CallAction.Menu -> {
                        // A detached fragment has no activity, so the popup is skipped.
                        val hostActivity = activity ?: return
                        val text = ContextCompat.getColor(hostActivity, R.color.colorTextPrimary)
                        val cont = ContextCompat.getColor(hostActivity, R.color.recent_menu_color)
                        val popup = RecentMenuPopup.create(
                            RecentMenuBuilder(
                                text,
                                cont,
                                hostActivity,
                                this@RecentTabFragment,
                                event.call
                            )
                        )
                        popup.show(hostActivity, event.anchor)
                        return
                    }
                    is CallLogAdapter.CallAction.Call -> {
                        placeRecentCall(this@RecentTabFragment, event.call)
                        return
                    }
                    is CallLogAdapter.CallAction.CallWithSim -> {
                        // Without phone access there is no SIM list to offer, so the call takes
                        // the normal redial path.
                        if (!ContactCallHelper.hasPhoneAccess(requireContext())) {
                            placeRecentCall(this@RecentTabFragment, event.call)
                            return
                        } else {
                            Constants.logEvent(AnalyticsEvent("SIM_CHOOSE_RECENT", 1))
                            val simCards = ContactCallHelper.simCards(
                                requireContext()
                            )
                            // Labels are added in simCards order, so an index chosen in the dialog
                            // lines up with the same entry in simCards.
                            val data = ArrayList<String>()
                            simCards.forEachIndexed { _, card ->
                                data.add(card.label)
                            }
                            // Ref.ObjectRef boxes give SimSelectionDialog mutable slots that this
                            // method can still write after handing them over.
                            val selectedSim = Ref.ObjectRef<Any?>()
                            // Holds the dialog so the selection handler can dismiss it
                            val dialogRef = Ref.ObjectRef<Dialog?>()
                            val simSelection = SimSelectionDialog(
                                this@RecentTabFragment,
                                data,
                                selectedSim,
                                simCards,
                                dialogRef,
                                event
                            )
                            val dialog1Builder =
                                MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
                            // Back presses and outside taps cannot dismiss it, so the dialog
                            // closes only through its own handlers.
                            dialog1Builder.setCancelable(false)
                            simSelection.invoke(dialog1Builder)
                            val dialog = dialog1Builder.create()
                            // Set after create() and before show(), because the dialog does not
                            // exist while the builder is being configured but must be reachable
                            // once the user can tap.
                            dialogRef.element = dialog
                            dialog.show()
                        }
                        return
                    }
                    is CallLogAdapter.CallAction.ViewContact -> {
                        // ViewContact and EditContact both open the contact by contactId in the
                        // same way.
                        val item = event.call
                        activity?.let { tele ->
                            ContactCallHelper.openContact(item.contactId, tele)
                        }
                        return
                    }
                    is CallLogAdapter.CallAction.ShowOptions -> {
                        showContactOptions(event.call.number)
                        return
                    }
                    is CallLogAdapter.CallAction.OpenHistory -> {
                        // The RecentCall travels under the extra key "call", so the receiving
                        // screen has to read that same key.
                        startActivity(
                            Intent(getActivity(), CallHistory::class.java).putExtra(
                                "call",
                                event.call
                            )
                        )
                        return
                    }
                    is CallLogAdapter.CallAction.SendMessage -> {
                        val activity = requireActivity()
                        ContactCallHelper.sendMessage(activity, event.call.number)
                        return
                    }
                    is CallLogAdapter.CallAction.EditContact -> {
                        val item = event.call
                        activity?.let { tele ->
                            ContactCallHelper.openContact(item.contactId, tele)
                        }
                        return
                    }
                    else -> {}
                }
            }
        }
        // The list listener, helpers and metrics are passed in here, so replacing the adapter
        // means rebuilding this whole block.
        this.adapter = CallLogAdapter(
            ctx,
            this.contactsHelper, callLogListener,
            this.adRequest,
            viewLifecycleOwner,
            viewModel.dialerMetrics,
            onItemEvent = ItemEventDispatcher(this, 1)
        )
        val fv = LinearLayoutManager(requireContext())
        this.layoutM = fv
        val astring = binding.list
        // The layout animation is scheduled only when system animations are on.
        if (ViewUtils.areAnimationsEnabled(requireContext())) {
            astring.scheduleLayoutAnimation()
        }
        astring.layoutManager = layoutM
        val k = adapter
        astring.adapter = k
        val itemAnimator = astring.itemAnimator
        // Turning off change animations stops rows from cross-fading on every
        // notifyItemRangeChanged sent by Refresh.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // The empty-state placeholder starts hidden, and observers set up below control it after
        // that.
        Constants.setVisible(binding.placeholder.root, false)
        // When the view model has no calls yet (null or empty), Constants.initialItems() fills the
        // list so it is not blank. showAds is set first so that first bind already sees it.
        if (viewModel.recentCalls.value.isNullOrEmpty()) {
            adapter?.showAds = settings.adsEnabled()
            adapter?.submitList(
                Constants.initialItems()
            )
        }
        val listChangeDispatcher = ListChangeDispatcher(this, 1)
        viewModel.noResults.observe(viewLifecycleOwner, Observer { listChangeDispatcher(it) })

        val countChangeDispatcher = CountChangeDispatcher(this, 1)
        viewModel.favourites.observe(viewLifecycleOwner, Observer { countChangeDispatcher(it) })

        viewModel.recentCalls.observe(
            viewLifecycleOwner,
            RecentTabsObserver(this@RecentTabFragment)
        )
        // The preference is read only here, so a change takes effect the next time the view is
        // created.
        if (CallPreferences.isSwipeEnabled(requireContext())) {
            val swipeActionDecorator = SwipeActionDecorator()
            val swipeCallback: SwipeCallback = SwipeCallback(swipeActionDecorator)
            val itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper.attachToRecyclerView(binding.list)
        }
        binding.tl.toolbar.apply {
            // Clearing before inflating keeps repeated setup from stacking duplicate menu items.
            menu.clear()
            inflateMenu(R.menu.clear_all_menu)
            setOnMenuItemClickListener(RecentTabMenuListener(this@RecentTabFragment))
            setNavigationIcon(R.drawable.ic_close_outline)
            // The close icon only resets the shared loading flag.
            setNavigationOnClickListener { viewModel.loading.value = false }
        }

        val loadingStateHandler = LoadingStateHandler(this)
        viewModel.loading.observe(viewLifecycleOwner, Observer { loadingStateHandler(it) })
    }

    /**
     * Swipe-only callback: drag directions are 0 and swipe is allowed both ways. LEFT sends a
     * message, RIGHT places a call, and the row is redrawn back into place afterwards.
     */
    private inner class SwipeCallback(
        private val decorator: SwipeActionDecorator
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {

        /**
         * Returning false rejects every drag, which matches the zero drag flags.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only call rows can be swiped, and never the pinned one
            if (viewHolder is CallLogAdapter.CallItem || viewHolder is CallLogAdapter.CallHolder) {
                val adapter = this@RecentTabFragment.adapter!!
                // Example: with pinnedPosition() 0, the row at 0 gets flags 0 and cannot move,
                // while row 3 gets LEFT|RIGHT from super.
                if (adapter.pinnedPosition() != viewHolder.bindingAdapterPosition) {
                    return super.getMovementFlags(recyclerView, viewHolder)
                }
            }

            return 0
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            // Runs when a swipe ends or is cancelled, and undoes what onSelectedChanged and the
            // decorator set.
            super.clearView(recyclerView, viewHolder)
            // Reset haptic state and background
            decorator.hapticTriggered = false
            if (viewHolder is CallLogAdapter.CallItem) {
                val itemLayout = viewHolder.binding.container
                val context = requireContext()
                // If the theme attribute cannot be resolved, drawable stays null and the row ends
                // up with no background.
                var drawable: Drawable? = null
                try {
                    val value = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                    drawable = AppCompatResources.getDrawable(context, value.resourceId)
                } catch (e: Exception) {
                }
                itemLayout.background = drawable
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Labels are looked up on every draw frame and handed to the decorator, which paints
            // the action behind the moving row.
            val swipeCall = getString(R.string.swipe_call)
            val swipeMessage = getString(R.string.swipe_message)

            decorator.drawSwipeActions(
                c, recyclerView, viewHolder, dX, actionState,
                swipeCall, swipeMessage
            )

            // super applies the translation by dX; without it the row would not follow the finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Read before notifyItemChanged so the same adapter position is used for both the
            // redraw and the item lookup.
            val position = viewHolder.bindingAdapterPosition

            // Redraw the swiped row so it returns to its place
            this@RecentTabFragment.adapter?.notifyItemChanged(position)

            when (direction) {
                ItemTouchHelper.LEFT -> {
                    val item = this@RecentTabFragment.adapter?.getItem(position)
                    // getItem can return rows that are not RecentCall; only call rows go on, and
                    // anything else is silently ignored.
                    val call = if (item is RecentCall) item else null
                    val number = call?.number

                    if (number != null) {
                        Constants.logEvent(AnalyticsEvent("SWIPE_MSG_FROM_RECENT", 1))
                        requireActivity().apply {
                            ContactCallHelper.sendMessage(this, number)
                        }
                    }
                }
                ItemTouchHelper.RIGHT -> {
                    val item = this@RecentTabFragment.adapter?.getItem(position)
                    val call = if (item is RecentCall) item else null
                    if (call != null) {
                        Constants.logEvent(AnalyticsEvent("SWIPE_CALL_FROM_RECENT", 1))
                        placeRecentCall(this@RecentTabFragment, call)
                    }
                }
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // While a call row is being swiped, it gets a solid primary background; clearView
            // later restores the selectable background.
            if (viewHolder is CallLogAdapter.CallItem && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                viewHolder.binding.container.setBackgroundColor(Constants.primaryBackground(requireContext()))
            }
        }
    }

    companion object {
        /**
         * Tries each case in turn. Calls of type 4 or 2, or calls made without phone access or
         * without permission to place calls, are dialed plainly. An account that matches the
         * number is used directly. With no default account the number is dialed plainly. Otherwise
         * the call's SIM is compared with the default account.
         */
        fun placeRecentCall(fragment: RecentTabFragment, call: RecentCall) {
            val telecom = fragment.activity ?: return

            if (!ContactCallHelper.hasPhoneAccess(telecom) || call.type == 4 || call.type == 2
                || !CallPreferences.canPlaceCalls(telecom)
            ) {
                fragment.dialNumber(call.number, emergency = call.emergency)
                return
            }

            val account = ContactCallHelper.telecomAccounts(telecom).findAccount(call.number)
            if (account != null) {
                fragment.dialNumber(call.number, account, call.emergency)
                return
            }

            val defaultAccount = ContactCallHelper.telecomAccounts(telecom).findAccount(null)
            if (defaultAccount == null) {
                fragment.dialNumber(call.number, emergency = call.emergency)
                return
            }

            // Example: call.subId 2 and SIMs with ids 1 and 2. If SIM 2's handle id equals the
            // default account's id, the number is dialed plainly; if they differ, the chooser
            // below is shown. No matching SIM also means a plain dial.
            val selectedSim = ContactCallHelper.simCards(telecom).firstOrNull { it.id == call.subId }
            if (selectedSim == null || defaultAccount.id == selectedSim.handle.id) {
                fragment.dialNumber(call.number, emergency = call.emergency)
                return
            }

            // The handler built from this fragment and the call is attached to the dialog fragment
            // so the user's choice can complete the call.
            val dialog = DialogActionHandler(0, fragment, call)
            val callbackFragment = CallCallbackFragment().apply {
                this.selectedSim = selectedSim
                this.handler = dialog
            }
            // Shown through childFragmentManager, so the dialog is tied to this fragment's
            // lifecycle; the tag is "selecsim".
            callbackFragment.show(fragment.childFragmentManager, "selecsim")
        }
    }

    /**
     * Offers creating a contact or adding to an existing one for num, which may be null; the click
     * listener gets both the number and this fragment.
     */
    fun showContactOptions(num: String?) {
        if (activity == null) return

        val ctx = requireContext()
        val builder = MaterialAlertDialogBuilder(ctx, R.style.MaterialAlertDialog_rounded)
        builder.setCancelable(false)
        builder.setCancelable(true)
        builder.setItems(
            listOf(
                getString(R.string.create_contact),
                getString(R.string.add_to_existing)
            ).toTypedArray(),
            ContactOptionClickListener(num, this)
        )
        builder.create().show()
    }

    /**
     * The analytics event is logged before the activity check, so it is recorded even when a
     * detached fragment places no call. acc and emergency are passed unchanged to
     * ContactCallHelper.placeCall.
     */
    fun dialNumber(number: String?, acc: PhoneAccountHandle? = null, emergency: Boolean = false) {
        Constants.logEvent(AnalyticsEvent("CALL_FRM_RECENTS", 1))
        activity?.let { tele ->
            ContactCallHelper.placeCall(tele, number, acc, emergency)
        }
    }

    // Asks before moving the whole call log to the recently-deleted store
    fun confirmClearAll() {
        // The event is logged and removeAllCallLogs runs only on the positive button; the negative
        // button has a null listener and just dismisses.
        if (activity == null) return
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setTitle(getString(R.string.clear_recents))
            .setMessage(getString(R.string.clear_recents_message))
            .setPositiveButton(getString(R.string.clear)) { _, _ ->
                Constants.logEvent(AnalyticsEvent("CLEAR_ALL_RECENTS", 1))
                viewModel.removeAllCallLogs()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create().show()
    }
}
