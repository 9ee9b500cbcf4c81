package app.adapters

import android.content.Context
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads3.AffiliateAdHelper
import app.dialer.viewmodel.NumberChooserListener
import app.dialer.viewmodel.RecentCallerInfo
import app.dialer.viewmodel.RecentCallerLookupKey
import app.ui.binding.ContactListItemBinding
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.RecentCall

// The recents list: date headers (String), call rows (RecentCall), the app's own offers and loading rows.
// A row's taps and its menu reach [listener] as CallActions; [onItemEvent] hears how many call rows the list holds
// each time a new list has been shown.
class CallLogAdapter(
    val context: Context,
    val contactsHelper: ContactsHelper,
    val listener: CallLogListener,
    val adHelper: AffiliateAdHelper,
    val owner: LifecycleOwner,
    val metrics: NumberChooserListener,
    val onItemEvent: (Int) -> Unit
) : ListAdapter<Any?, RecyclerView.ViewHolder>(DIFF) {

    // What a row asks the screen to do
    sealed class CallAction {
        class Refresh(val position: Int, val payload: Any?) : CallAction()
        class Menu(val call: RecentCall, val anchor: View) : CallAction()
        class Call(val call: RecentCall) : CallAction()
        class CallWithSim(val call: RecentCall) : CallAction()
        class ViewContact(val call: RecentCall) : CallAction()
        class ShowOptions(val call: RecentCall) : CallAction()
        class OpenHistory(val call: RecentCall) : CallAction()
        class SendMessage(val call: RecentCall) : CallAction()
        class EditContact(val call: RecentCall) : CallAction()
    }

    interface CallLogListener {
        fun onAction(action: CallAction)
    }

    // A call row
    class CallItem(val binding: ContactListItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Any other row: a date header, an offer or a loading row
    class CallHolder(view: View) : RecyclerView.ViewHolder(view)

    // Native ads by position (ads never load here; the map stays empty unless an ad loader fills it)
    val nativeAds = HashMap<Int, Any?>()

    // Whether offers may be shown between the calls
    var showAds = false

    // The list style ("RECENT_STYLE" setting) the rows are laid out in: compact rows are a smaller layout
    var recentsStyle: String? = null

    // The numbers of the starred contacts: their rows carry a star
    var favouriteNumbers: Set<String> = emptySet()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount, PAYLOAD_BADGE)
        }

    // The row whose menu is open: it is pinned (cannot be swiped away) until the menu closes
    var pinnedCallId: Int? = null

    fun pinnedPosition(): Int {
        val id = pinnedCallId ?: return RecyclerView.NO_POSITION
        return currentList.indexOfFirst { it is RecentCall && it.id == id }
    }

    // The ticked rows' call ids where the list selects (the recently deleted calls); null: no check boxes
    var selectedIds: MutableSet<Int>? = null

    // The ticked calls
    fun getSelectedItems(): ArrayList<Any> =
        ArrayList(currentList.filter { it is RecentCall && selectedIds?.contains(it.id) == true }.filterNotNull())

    public override fun getItem(position: Int): Any? = super.getItem(position)

    // The contacts of the rows' numbers: a bound row queues its number, the lookup (ListRefreshCoroutine) finds its
    // contact off the main thread and the row is bound again with it; misses are remembered for 30 seconds
    class LookupCache {
        var generation = 0
        val infos = HashMap<RecentCallerLookupKey, RecentCallerInfo>()
        val expiries = HashMap<RecentCallerLookupKey, Long>()
    }

    val lookupCache = LookupCache()
    val lookupQueue = LinkedHashSet<RecentCallerLookupKey>()
    val lookupTokens = HashMap<RecentCallerLookupKey, Int>()
    val refreshSignal = Channel<Unit>(Channel.CONFLATED)
    var recyclerView: RecyclerView? = null
    private val lookupCancelled = AtomicReference<Boolean?>(null)
    private var lookupJob: Job? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        lookupJob = owner.lifecycleScope.launch(block = ListRefreshCoroutine(lookupCancelled, this))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        lookupCancelled.set(true)
        lookupTokens.clear()
        lookupJob?.cancel()
    }

    // Each queued number whose row is still shown is looked up, as long as the list is shown
    suspend fun processLookupQueue() {
        for (signal in refreshSignal) while (true) {
            val (key, token) = withContext(Dispatchers.Main) { lookupQueuePoll() } ?: break
            if (!withContext(Dispatchers.Main) { lookupVisibility(key) }) continue
            val info = contactsHelper.findContactByNumber(key.number)?.let {
                RecentCallerInfo(it.contactId, it.getDisplayName(), it.photoUri, null, token, 0L)
            }
            withContext(Dispatchers.Main) { lookupResult(key, token, AtomicReference(info), lookupCancelled, lookupCancelled) }
        }
    }

    // The call's contact when known (the call then carries its id), else its number is queued for the lookup
    private fun contactOf(call: RecentCall, queue: Boolean): RecentCallerInfo? {
        val key = RecentCallerLookupKey(call.number, call.countryIso)
        val info = lookupCache.infos[key]
        if (info != null) call.contactId = info.contactId
        else if (queue && key !in lookupTokens && (lookupCache.expiries[key] ?: 0L) < System.currentTimeMillis() &&
            lookupQueue.add(key)) refreshSignal.trySend(Unit)
        return info
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RecentCall -> TYPE_CALL
        is String -> TYPE_HEADER
        is com.zenvovo.phoneapp.data.model.AffiliateAd -> TYPE_OFFER
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CALL -> CallItem(ContactListItemBinding.bind(inflater.inflate(
                if (recentsStyle == "RECENT_STYLE_COMPACT") R.layout.contact_list_item_compact else R.layout.contact_list_item,
                parent, false))).also { bindListeners(it) }
            TYPE_HEADER -> CallHolder(inflater.inflate(R.layout.item_recent_date, parent, false))
            TYPE_LOADING -> CallHolder(inflater.inflate(R.layout.item_recent_loading, parent, false))
            else -> CallHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            })
        }
    }

    private fun callAt(holder: RecyclerView.ViewHolder): RecentCall? =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) as? RecentCall }

    private fun bindListeners(holder: CallItem) {
        val b = holder.binding
        b.container.setOnClickListener { callAt(holder)?.let { listener.onAction(CallAction.Call(it)) } }
        b.container.setOnLongClickListener { v ->
            callAt(holder)?.let { pinnedCallId = it.id; listener.onAction(CallAction.Menu(it, v)) }
            true
        }
        b.menuIcon.setOnClickListener { v ->
            callAt(holder)?.let { pinnedCallId = it.id; listener.onAction(CallAction.Menu(it, v)) }
        }
        b.icon.setOnClickListener { callAt(holder)?.let { listener.onAction(CallAction.Call(it)) } }
        b.icon.setOnLongClickListener {
            callAt(holder)?.let { listener.onAction(CallAction.CallWithSim(it)) }
            true
        }
        b.arrow.setOnClickListener { callAt(holder)?.let { listener.onAction(CallAction.OpenHistory(it)) } }
        b.photo.setOnClickListener {
            callAt(holder)?.let {
                if (it.contactId == -1 || it.contactId == -404) listener.onAction(CallAction.ShowOptions(it))
                else listener.onAction(CallAction.ViewContact(it))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is CallItem && item is RecentCall -> bindCall(holder.binding, item)
            item is String -> (holder.itemView as? TextView ?: holder.itemView.findViewById(R.id.title))?.text = item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.contains(PAYLOAD_BADGE) && holder is CallItem && item is RecentCall) {
            bindBadge(holder.binding, item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private fun bindCall(b: ContactListItemBinding, call: RecentCall) {
        val contact = contactOf(call, true)
        val name = contact?.contactName ?: call.name
        val count = call.groupedCallIds.size + 1
        b.title.text = if (count > 1) "$name ($count)" else name
        val time = DateUtils.formatDateTime(context, call.date * 1000L, DateUtils.FORMAT_SHOW_TIME)
        b.subtitle.text = if (name != call.number && call.number.isNotEmpty()) "${call.number} · $time" else time
        val (iconRes, tint) = when (call.type) {
            CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_diagonal_arrow_right_up_outline to R.color.swipe_call
            CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE, CallLog.Calls.BLOCKED_TYPE ->
                R.drawable.ic_diagonal_arrow_left_down_outline to R.color.missed_call
            else -> R.drawable.ic_diagonal_arrow_left_down_outline to R.color.swipe_call
        }
        b.callIcon.setImageResource(iconRes)
        b.callIcon.setColorFilter(ContextCompat.getColor(context, tint))
        contactsHelper.loadAvatar(contact?.photoUri ?: call.photoUri, b.photo, name)
        b.checkBox.visibility = if (selectedIds != null) View.VISIBLE else View.GONE
        b.checkBox.isClickable = false
        b.checkBox.isChecked = selectedIds?.contains(call.id) == true
        bindBadge(b, call)
    }

    private fun bindBadge(b: ContactListItemBinding, call: RecentCall) {
        val favourite = favouriteNumbers.any { android.telephony.PhoneNumberUtils.compare(it, call.number) }
        b.badge.visibility = if (call.isBlocked || favourite) View.VISIBLE else View.GONE
        b.badge.setImageResource(if (call.isBlocked) R.drawable.unblock_fill else R.drawable.star_fill)
    }

    override fun onCurrentListChanged(previousList: MutableList<Any?>, currentList: MutableList<Any?>) {
        super.onCurrentListChanged(previousList, currentList)
        currentList.forEach { if (it is RecentCall) contactOf(it, false) }
        onItemEvent(currentList.count { it is RecentCall })
    }

    companion object {
        const val TYPE_CALL = 0
        const val TYPE_HEADER = 1
        const val TYPE_OFFER = 2
        const val TYPE_LOADING = 3
        const val PAYLOAD_BADGE = "badge"

        val DIFF = object : DiffUtil.ItemCallback<Any?>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is RecentCall && newItem is RecentCall -> oldItem.id == newItem.id
                oldItem is String && newItem is String -> oldItem == newItem
                else -> oldItem === newItem
            }

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is RecentCall && newItem is RecentCall) oldItem == newItem && oldItem.isBlocked == newItem.isBlocked
                else oldItem == newItem
        }
    }
}
