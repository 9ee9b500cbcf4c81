/*
 * Shows the members of one contact group in a searchable four-column grid, with an image or video
 * shown for the group. onViewCreated reads the group from the arguments, builds the toolbar, info
 * layout, answer-style child fragment and list, then observes the dialer view model. Each
 * filterContacts call rebuilds membership from the view model, applies the search query, pushes
 * the result to the adapter and restarts a two-second timer that runs CategoryImageLoader. The
 * toolbar switches between a search mode and a delete-selection mode, and back presses undo these
 * one layer at a time. Both timers and the player are shared state: they are cancelled or released
 * before new media is shown and again in onStop.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.d_2
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import com.zenvovo.phoneapp.data.model.contacts.Group
import com.zenvovo.phoneapp.data.repo.RepoDialogFunction
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.GroupDeleteMenuListener
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.adapters.ContactsAdapter
import app.galveria.listeners.AnswerStyleFragments
import callbacks.ContactActionListener
import app.viewmodel.CategoryViewModel
import databinding.FragmentGroupDetailBinding
import app.dialer.viewmodel.DialerViewModel
import extensions.getPrefs
import extensions.hide
import extensions.hideKeyboard
import extensions.showIf
import app.dialer.groupactions.ActivityResultHandler
import fragments.AddMembersClickListener
import fragments.AssignedContactsObserver
import fragments.BaseFragment
import app.dialer.groupactions.CallbackDispatcher
import app.dialer.groupactions.CategoryImageLoader
import fragments.CategoryMediaLoader
import app.dialer.groupactions.GroupDetailSourceLambda
import fragments.InfoLayoutUpdater
import fragments.NavigateBackClickListener
import app.ui.callbacks.ContactsHelper
import layouts.InfoLayouts
import listeners.ChangeBackgroundClickListener
import listeners.CloseSelectionClickListener
import media.PlayerFactory
import app.ui.sheets.AssignPickerFragment
import text.TextNormalizer
import utils.applyWindowInsets
import utils.areAnimationsEnabled
import utils.normalizePhoneNumber
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Timer

/**
 * The call, message, video call, block, details and remind callbacks from ContactActionListener
 * are all empty here.
 */
class GroupDetailFragment :
    BaseFragment(R.layout.fragment_group_detail, true),
    ContactActionListener {

    /**
     * binding and group are assigned in onViewCreated, so filterContacts and setupToolbar must not
     * run before it, or the lateinit access throws.
     */
    lateinit var binding: FragmentGroupDetailBinding
    lateinit var group: Group
    val groupViewModel: CategoryViewModel by activityViewModels()
    val contactsViewModel: DialerViewModel by activityViewModels()
    /**
     * Holds the group's members before the search query is applied, and is cleared and refilled on
     * each filterContacts call.
     */
    val contacts = ArrayList<Contact>()
    /**
     * Holds the trimmed search text. An empty value means no filtering, and it is kept across
     * toolbar rebuilds so the query can be restored.
     */
    var searchQuery = ""
    lateinit var contactsHelper: ContactsHelper
    var searchView: SearchView? = null
    val normalizeText = true
    var infoLayout: LinearLayout? = null
    /**
     * When this is null, showAssignDialog marks the picker as a new insert.
     */
    var assignedContacts: AssignedContacts? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. Results are handled by ActivityResultHandler.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )
    lateinit var settings: JoltPreference
    /**
     * pendingTimer is cancelled whenever media is about to change. refreshTimer holds the delayed
     * CategoryImageLoader run and is replaced instead of stacked.
     */
    var pendingTimer: Timer? = null
    var refreshTimer: Timer? = null
    var player: d_2? = null

    /**
     * Uses LazyThreadSafetyMode.NONE, which has no locking, so the adapter must first be touched
     * from the main thread.
     */
    private val adapterHolder = lazy(LazyThreadSafetyMode.NONE) {
        ContactsAdapter(this)
    }
    val adapter by adapterHolder

    /**
     * If either call throws, the exception is only printed and player keeps its old reference.
     */
    fun releasePlayer() {
        try {
            player?.G0()
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each press undoes one layer. An expanded search is closed first, which also leaves selection
     * mode. Otherwise selection mode ends. Only then is the host activity's search reset.
     */
    fun handleBackPress() {
        if (searchView?.isIconified == false) {
            searchQuery = ""
            searchView?.setQuery("", false)
            searchView?.isIconified = true
            hideKeyboard()
            if (adapter.selectionMode) {
                // Leave selection mode
                adapter.selectionMode = false
                adapter.selectedItems.clear()
                adapter.refresh()
                setupToolbar()
            }
            // The query was just cleared, so this restores the full member list.
            filterContacts()
            return
        }
        if (adapter.selectionMode) {
            adapter.selectionMode = false
            adapter.selectedItems.clear()
            adapter.refresh()
            setupToolbar()
            return
        }
        if (activity is DialerActivityv2) {
            (activity as DialerActivityv2).resetSearch()
        }
    }

    override fun isRootScreen(): Boolean = false

    /**
     * Cancelling before scheduling leaves at most one pending image load, due 2000 ms after the
     * screen starts.
     */
    override fun onStart() {
        super.onStart()
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer()
        refreshTimer?.schedule(CategoryImageLoader(this), 2000L)
    }

    override fun onCallClicked() {}
    override fun onMessageClicked() {}
    override fun onVideoCallClicked() {}

    /**
     * Stops both timers and the player while off screen, and onStart schedules a fresh image load.
     */
    override fun onStop() {
        super.onStop()
        cancelPendingTimer()
        refreshTimer?.cancel()
        refreshTimer = null
        releasePlayer()
    }

    override fun onBlockClicked() {}

    override fun onDetailsClicked() {}

    override fun remindMe(view: View?) {}

    fun filterContacts() {
        contacts.clear()
        // Keeps a contact when any of its groups has this group's id. For example, a contact in
        // groups 3 and 7 appears on group 7's screen.
        contacts.addAll(contactsViewModel.contacts.value?.filter {
            it.groups.map { group -> group.id }.contains(group.id)
        } as ArrayList<Contact>)
        if (infoLayout != null)
            // InfoLayoutUpdater is posted to the UI thread only once onViewCreated has inflated
            // infoLayout.
            activity?.runOnUiThread(InfoLayoutUpdater(this, 0))
        // The two-second timer is restarted on every call, so while the user keeps typing,
        // CategoryImageLoader runs only 2 s after the last keystroke.
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer()
        refreshTimer?.schedule(CategoryImageLoader(this), 2000L)
        val data = ArrayList<Contact>(contacts)
        val filteredData = ArrayList<Contact>()
        if (searchQuery.isNotEmpty()) {
            // Matches the query against names, numbers, emails, addresses, events, notes, company, job position and websites
            val tempData = data.filter {
                TextNormalizer.normalize(it.getNameToDisplay(), normalizeText).contains(searchQuery, true) ||
                    TextNormalizer.normalize(it.nickname, normalizeText).contains(searchQuery, true) ||
                    it.phoneNumbers.any { phoneNumber ->
                        searchQuery.normalizePhoneNumber().isNotEmpty() &&
                            phoneNumber.normalizedNumber.contains(searchQuery.normalizePhoneNumber(), true)
                    } ||
                    it.emails.any { email -> email.value.contains(searchQuery, true) } ||
                    it.addresses.any { address ->
                        TextNormalizer.normalize(address.value, normalizeText).contains(searchQuery, true)
                    } ||
                    it.events.any { event -> event.value.contains(searchQuery, true) } ||
                    TextNormalizer.normalize(it.notes, normalizeText).contains(searchQuery, true) ||
                    TextNormalizer.normalize(it.organization.company, normalizeText).contains(searchQuery, true) ||
                    TextNormalizer.normalize(it.organization.jobPosition, normalizeText).contains(searchQuery, true) ||
                    it.websites.any { website -> website.contains(searchQuery, true) }
            }
            filteredData.addAll(tempData)
        } else {
            filteredData.addAll(data)
        }
        val _finalList = filteredData
        // The placeholder shows both when the group has no members and when none match the query.
        binding.placeholder.root.showIf(_finalList.isEmpty())
        adapter.updateItems(_finalList)
    }

    /**
     * Shows the assign picker sheet for [assignedContacts].
     */
    fun showAssignDialog(assignedContacts: AssignedContacts) {
        val lambda = GroupDetailSourceLambda()
        val picker =
            AssignPickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_assigned_contact", assignedContacts)
        bundle.putBoolean("arg_new_insert", this.assignedContacts == null)
        picker.arguments = bundle
        picker.callback = lambda
        picker.show(childFragmentManager, "set_something")
    }

    fun showImage(path: String?) {
        // Cancels the timer and stops any video before the image view replaces the video layout.
        // Black is shown while loading.
        cancelPendingTimer()
        releasePlayer()
        binding.videoLayout.visibility = View.GONE
        binding.ctuneImage.visibility = View.VISIBLE
        Glide.with(this)
            .load(path)
            .apply(RequestOptions().c().placeholder(R.color.black))
            .R(x7.f_2.b())
            .into(binding.ctuneImage)
    }

    fun playVideo(path: String?) {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if (this@GroupDetailFragment.activity == null) return

        // Releasing first keeps only one player alive, since each call creates a new one from
        // PlayerFactory.
        releasePlayer()
        binding.ctuneImage.visibility = View.GONE
        binding.videoLayout.visibility = View.VISIBLE
        cancelPendingTimer()
        player = PlayerFactory.create(requireContext(), path, null, 500)
        binding.videoViewGallery.player = player
    }

    fun setupToolbar() {
        // Selection mode shows a close icon and the delete menu. Normal mode shows back, the group
        // name, search and the group menu.
        if (adapter.selectionMode) {
            setActionButtonVisible(false)
            val toolbar = binding.tl.toolbar
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_outline)
            toolbar.setNavigationOnClickListener(CloseSelectionClickListener(this, 1))
            toolbar.title = ""
            // The menu is cleared before inflating so repeated calls don't duplicate items.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.delete_log)
            toolbar.setOnMenuItemClickListener(GroupDeleteMenuListener(this))
        } else {
            setActionButtonVisible(true)
            val toolbar = binding.tl.toolbar
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.arrow_back_fill)
            toolbar.setNavigationOnClickListener(NavigateBackClickListener(this, 0))
            toolbar.title = group.name
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.group_detail_menu)
            val searchItem = toolbar.menu.findItem(R.id.search)
            searchView = searchItem.actionView as SearchView
            // The saved query is restored before the listener is attached, so restoring it does
            // not trigger filterContacts.
            searchView!!.setQuery(searchQuery, false)
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchQuery = query?.trim() ?: ""
                    filterContacts()
                    // Returning false leaves the SearchView's default submit handling in place.
                    // Both callbacks trim the text and refilter.
                    return false
                }
                override fun onQueryTextChange(msg: String): Boolean {
                    searchQuery = msg.trim()
                    filterContacts()
                    return false
                }
            })
            toolbar.setOnMenuItemClickListener(CallbackDispatcher(this))
        }
    }

    fun setActionButtonVisible(visible: Boolean) {
        if (visible) {
            binding.addMembers.show()
        } else {
            binding.addMembers.hide()
        }
    }

    fun cancelPendingTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
    }

    /**
     * "CB_CATEGORY" launches CategoryMediaLoader with tp1 on the lifecycle scope. Otherwise type
     * chooses image or video for str, and any other type only cancels the pending timer.
     */
    fun handleAction(tp: String?, tp1: String?, type: String?, str: String?) {
        cancelPendingTimer()
        if (tp == "CB_CATEGORY") {
            lifecycleScope.launch(block = CategoryMediaLoader(tp1, this))
        } else {
            if (type == "MEDIA_IMAGE") {
                showImage(str)
            } else if (type == "MEDIA_VIDEO") {
                playVideo(str)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGroupDetailBinding.bind(view)
        // The "group" argument is required, because casting a missing value to Group throws.
        group = arguments?.getSerializable("group") as Group
        binding.root.applyWindowInsets(false, 53)
        val placeholder = binding.placeholder
        placeholder.icon.hide()
        placeholder.title.text = getString(R.string.no_members_found)
        placeholder.description.text = getString(R.string.no_members_desc)
        setupToolbar()
        val inflater = layoutInflater
        // settings must already be initialized here, because it picks the info layout resource and
        // the visibility of the SIM and work rows.
        infoLayout = InfoLayouts.inflate(inflater, settings.infoLayoutRes())
        infoLayout?.findViewById<LinearLayout>(R.id.simInfo)?.showIf(settings.showSimInfo())
        infoLayout?.findViewById<TextView>(R.id.work_info)?.showIf(settings.showWorkInfo())
        binding.layoutStub.removeAllViews()
        binding.layoutStub.addView(infoLayout)
        if (activity != null) {
            try {
                val transaction = childFragmentManager.beginTransaction()
                // The answer style comes from the "ans_style" preference, defaulting to
                // "AS_MATERIAL_3". Any exception while adding the fragment is ignored so the
                // screen still opens.
                val fragment = AnswerStyleFragments.forStyle(
                    AppClass.instance?.getPrefs()
                        ?.getString("ans_style", "AS_MATERIAL_3") ?: "AS_MATERIAL_3"
                )
                transaction.f(binding.answerStyleFragment.id, fragment, "answer_style")
                transaction.k()
            } catch (e: Exception) { }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so the
        // dispatcher doesn't keep a stale callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
        binding.changeBackground.setOnClickListener(ChangeBackgroundClickListener(this, 1))
        binding.addMembers.setOnClickListener(AddMembersClickListener(this, 0))
        with(binding.list) {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The layout animation runs only when system animations are enabled.
            if (requireContext().areAnimationsEnabled()) scheduleLayoutAnimation()
            adapter = this@GroupDetailFragment.adapter
        }
        // RepoDialogFunction reacts to the loaded flag. The assigned-contact query may return
        // null, in which case nothing is observed.
        contactsViewModel.contactsLoaded.observe(
            viewLifecycleOwner,
            ObserverAdapter(RepoDialogFunction(this, 1))
        )
        contactsViewModel.repository
            .getAssignedContactForGroupId(group.id)
            ?.observe(viewLifecycleOwner, ObserverAdapter(AssignedContactsObserver(this, 0)))
    }
}
