/*
 * Shows the participants of a conference call in a list, under a toolbar whose back button closes
 * the screen. The activity-scoped CallViewModel feeds calls to the view binder and listener
 * registered in onViewCreated. updateParticipants merges a whole call list into the
 * ParticipantAdapter's rows list and rowsById map, keeping the two in step. onCallUpdate refreshes
 * a single known row. Conference visibility is saved in the instance state; after recreation it is
 * applied again in onResume, which attaches the activity and the shared CallManager to the
 * ConferencePresenter.
 */
package app.incall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.incallui.callbacks.CallPresenter
import app.incallui.callbacks.CallView
import callbacks.ContactNameCallback
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.ContactCache.ContactInfo
import com.zenvovo.phoneapp.modules.incallui.ParticipantAdapter
import com.zenvovo.phoneapp.modules.incallui.ParticipantAdapter.ParticipantRow
import app.ui.callbacks.ContactsHelper
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import app.dialer.viewmodel.CallViewModel
import java.util.Collections

class ConferenceManagerFragment : BaseConferenceFragment(), ConferencePresenter.ConferenceListener {

    private val logTag: String = ConferenceManagerFragment::class.java.simpleName
    private val viewModel: CallViewModel by activityViewModels()
    private var inflater: LayoutInflater? = null
    private var participantList: ListView? = null
    private var adapter: ParticipantAdapter? = null
    /**
     * Set only when onCreate receives a saved state, so that onResume applies the restored
     * visibility again. Nothing here resets it, so every later resume repeats that step.
     */
    private var pendingRestore = false
    private var conferenceVisible = false
    lateinit var contactsHelper: ContactsHelper

    override fun getViewCallback(): CallView {
        return this
    }

    /**
     * The flag is stored first, so onSaveInstanceState keeps it even when it is false. Only a true
     * value wires up the presenter and moves focus to the list.
     */
    fun updateConferenceVisibility(show: Boolean) {
        conferenceVisible = show
        if (conferenceVisible) {
            val callManager = CallManager.shared
            val presenter = this.presenter as ConferencePresenter?
            if (presenter != null) {
                // activity!! throws if the fragment is detached, so this must run while the
                // fragment is attached, as it does from onResume.
                presenter.activity = activity!!
                presenter.setCallManager(callManager)
            }
            participantList?.requestFocus()
        }
    }

    /**
     * Only a row already known by id is changed. An update for an unknown id, or one that arrives
     * before the adapter exists, is dropped.
     */
    override fun onCallUpdate(updatedCall: CallItem) {
        if (adapter != null) {
            var updateId = updatedCall.id
            val rows = adapter!!.rowsById

            if (rows.containsKey(updateId)) {
                val row = rows[updateId]
                row!!.call = updatedCall
                adapter!!.refreshRow(updateId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            pendingRestore = true
            conferenceVisible = savedInstanceState.getBoolean("key_conference_is_visible")
        }
    }

    override fun createPresenter(): CallPresenter {
        return ConferencePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.conference_manager_fragment, parent, false)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.manageConferenceLabel)
        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.arrow_back_fill)
        toolbar.setNavigationOnClickListener(CloseClickListener())
        participantList = view.findViewById(R.id.participantList)
        ContactCache.getInstance(requireContext())
        resources.getDimension(R.dimen.incall_action_bar_elevation)
        this.inflater = LayoutInflater.from(requireContext())
        ViewUtils.logEvent(ContactSourcesSaver(logTag, logTag))
        return view
    }

    override fun onResume() {
        super.onResume()
        if (pendingRestore) {
            updateConferenceVisibility(conferenceVisible)
        }
    }

    override fun onSaveInstanceState(out: Bundle) {
        out.putBoolean("key_conference_is_visible", conferenceVisible)
        super.onSaveInstanceState(out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.calls.observe(viewLifecycleOwner, ConferenceViewBinder(view))
        viewModel.callItem.observe(viewLifecycleOwner, LaterClickListener(this))
    }

    /**
     * Merges in place instead of rebuilding. An existing row keeps its object and gets the new
     * call and cached contact. A new id gets a new row. Rows whose id is missing from calls are
     * removed. Example: rows A and B with calls B and C leave B updated, C added and A removed.
     */
    override fun updateParticipants(context: FragmentActivity, calls: ArrayList<CallItem?>, isConferenceCall: Boolean) {
        var newContacts = false
        // The adapter is created on the first update, using contactsHelper, the list view and the
        // inflater stored in onCreateView.
        if (adapter == null) {
            adapter = ParticipantAdapter(contactsHelper, participantList, context, inflater)
            participantList?.adapter = adapter
        }

        if (adapter != null) {
            adapter!!.isConference = isConferenceCall
            val rows: MutableList<ParticipantRow?> = adapter!!.rows
            val rowsById: MutableMap<String?, ParticipantRow?> = adapter!!.rowsById
            val cache: ContactCache = ContactCache.getInstance(adapter!!.context)
            // Holds the ids present in this update and is used afterwards to prune rows. Null
            // calls and calls with a null id are skipped entirely.
            val seen = HashSet<String?>(calls.size)

            for (call in calls) {
                if (call != null) {
                    var id = call.id

                    if (id != null) {
                        seen.add(id)
                        var info: ContactInfo? = cache.get(call.number)

                        if (rowsById.containsKey(id)) {
                            val row: ParticipantRow? = rowsById[id]
                            row!!.call = call
                            row.contact = info
                        } else {
                            val row = ParticipantRow()
                            row.removed = false
                            row.call = call
                            row.contact = info
                            rows.add(row)
                            rowsById[id] = row
                            newContacts = true
                        }
                    }
                }
            }

            // Pruning goes through the map's own iterator, so entries can be removed during the
            // loop without a ConcurrentModificationException.
            val iterator: MutableIterator<MutableMap.MutableEntry<String?, ParticipantRow?>> = rowsById.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                val id = entry.key
                if (!seen.contains(id)) {
                    rows.remove(entry.value)
                    iterator.remove()
                }
            }

            // Rows are sorted only when one was added. Updates and removals keep the current
            // order.
            if (newContacts) {
                Collections.sort(rows, ContactNameCallback(0))
            }

            // Notifies on every pass, even with no change, so rows edited in place are redrawn.
            adapter!!.notifyDataSetChanged()
        }
    }
}
