package app.dialer.list

import android.content.Context
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import headers.StickyHeaderAdapter
import models.RecentCall
import java.util.Calendar

// The calls of one number (CallHistory): each call's direction, time and duration with a remove button, under a
// header per day. [name] and [number] are the number's caller, shown by the screen above the list.
class CallHistoryAdapter(
    var recentCalls: ArrayList<RecentCall>,
    private val listener: ItemListener,
    private val context: Context,
    val name: String,
    val number: String,
) : RecyclerView.Adapter<CallHistoryAdapter.CallViewHolder>(), StickyHeaderAdapter<CallHistoryAdapter.HeaderViewHolder> {

    // What the screen is told about a row
    sealed class ItemEvent {
        // The user asked to remove [item] (at [position]) from the call history
        data class RemoveEvent(val item: RecentCall, val position: Int) : ItemEvent()
    }

    fun interface ItemListener {
        fun onItemEvent(event: ItemEvent)
    }

    class CallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val callType: ImageView = view.findViewById(R.id.call_type)
        val callTime: TextView = view.findViewById(R.id.call_time)
        val callDuration: TextView = view.findViewById(R.id.call_duration)
        val remove: ImageView = view.findViewById(R.id.remove)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun getItemCount(): Int = recentCalls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallViewHolder =
        CallViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_call_history, parent, false))

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) {
        val call = recentCalls[position]
        val (iconRes, tint) = when (call.type) {
            CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_diagonal_arrow_right_up_outline to R.color.swipe_call
            CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE, CallLog.Calls.BLOCKED_TYPE ->
                R.drawable.ic_diagonal_arrow_left_down_outline to R.color.missed_call
            else -> R.drawable.ic_diagonal_arrow_left_down_outline to R.color.swipe_call
        }
        holder.callType.setImageResource(iconRes)
        holder.callType.setColorFilter(ContextCompat.getColor(context, tint))
        holder.callTime.text = DateUtils.formatDateTime(context, call.date * 1000L, DateUtils.FORMAT_SHOW_TIME)
        holder.callDuration.text = DateUtils.formatElapsedTime(call.duration.toLong())
        holder.callDuration.visibility = if (call.duration > 0) View.VISIBLE else View.GONE
        holder.remove.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemEvent(ItemEvent.RemoveEvent(recentCalls[pos], pos))
            }
        }
    }

    // One header per calendar day
    override fun getHeaderId(position: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = recentCalls[position].date * 1000L
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
    }

    override fun onCreateHeaderViewHolder(parent: RecyclerView): HeaderViewHolder =
        HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_date, parent, false))

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val millis = recentCalls[position].date * 1000L
        holder.title.text = when {
            DateUtils.isToday(millis) -> context.getString(R.string.call_history_today)
            DateUtils.isToday(millis + DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.call_history_yesterday)
            else -> DateUtils.formatDateTime(
                context, millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
            )
        }
        holder.itemView.setBackgroundColor(resolveBackground())
    }

    // Headers are drawn over the list: give them the window's background so that rows do not show through
    private fun resolveBackground(): Int {
        val value = android.util.TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorBackground, value, true) && value.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT && value.type <= android.util.TypedValue.TYPE_LAST_COLOR_INT) value.data
        else android.graphics.Color.WHITE
    }
}
