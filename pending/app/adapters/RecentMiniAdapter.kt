/*
 * Shows recent calls as compact rows in a RecyclerView with sticky date headers, diffing updates
 * through RecentCallDiffCallback. Drawables, colors and the multi-SIM flag are loaded once at
 * construction and reused on every bind. onCreateViewHolder builds each row's binding and attaches
 * a long-click listener that calls back into onItemLongClick. Headers are grouped by getHeaderId,
 * which gives all rows of one calendar day the same id, and labelled by onBindHeaderViewHolder.
 * headerMode, fixed per adapter, turns the name white, hides the call-type line and shows clock
 * time instead of ContactCallHelper's formatted time.
 */
package app.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.CallLog
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.list.ViewInflater
import app.ui.binding.ItemMiniRecentBinding
import cc.d_2
import com.zenvovo.phoneapp.R
import headers.StickyHeaderAdapter
import calls.ContactCallHelper
import models.RecentCall
import utils.ViewUtils
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class RecentMiniAdapter(
    val context: Context,
    val headerMode: Boolean,
    val onItemLongClick: (RecentCall, Int) -> Unit
) : ListAdapter<RecentCall, RecyclerView.ViewHolder>(RecentCallDiffCallback()), StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * The three SIM drawables are asserted non-null, so a missing resource fails construction; the
     * nullable call-type icons just clear the ImageView when null.
     */
    private val sim1Icon: Drawable = f0.a_2.getDrawable(context, R.drawable.dual_sim_1_line)!!
    private val sim2Icon: Drawable = f0.a_2.getDrawable(context, R.drawable.dual_sim_2_line)!!
    private val sim3Icon: Drawable = f0.a_2.getDrawable(context, R.drawable.sim_card_2_fill)!!
    private val callMadeIcon: Drawable? = f0.a_2.getDrawable(context, R.drawable.call_made_24dp)
    private val callReceivedIcon: Drawable? = f0.a_2.getDrawable(context, R.drawable.call_received_24dp)
    private val callMissedIcon: Drawable? = f0.a_2.getDrawable(context, R.drawable.call_missed_24dp)
    private val callMissedOutgoingIcon: Drawable? = f0.a_2.getDrawable(context, R.drawable.call_missed_outgoing_24dp)
    private val blockedIcon: Drawable? = f0.a_2.getDrawable(context, R.drawable.block_24dp)
    /**
     * Read only once, so a change in SIM setup after construction is not reflected by this
     * adapter.
     */
    private val simSupported: Boolean = ContactCallHelper.isMultiSim(context)
    private val arrowMissedColor: Int = context.getColor(R.color.arrow_missed)
    private val defaultTextColor: Int = context.getColor(R.color.default_textviewcolor)
    private val whiteColor: Int = context.getColor(R.color.og_white)
    private val textColorPrimary: Int = context.getColor(R.color.colorTextPrimary)

    class RecentCallViewHolder(val binding: ItemMiniRecentBinding) : RecyclerView.ViewHolder(binding.root)
    
    // Holder for the sticky date header
    class TimeViewholder(view: View) : RecyclerView.ViewHolder(view) {
        // Set by onCreateHeaderViewHolder right after construction; onBindHeaderViewHolder asserts
        // it non-null.
        var dateView: TextView? = null
    }

    override fun onCreateHeaderViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date, parent, false)
        val holder = TimeViewholder(view)
        holder.dateView = view.findViewById(R.id.textViewDate)
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = ViewInflater.inflate(parent, R.layout.item_mini_recent, parent, false)
        var id = R.id.call_type
        // Each required child is looked up in turn and a missing one throws NullPointerException;
        // id is reassigned before each lookup so the message names the resource that was missing.
        val callTypeView = d_2.c(rootView, R.id.call_type) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        id = com.karumi.dexter.R.id.icon
        val iconView = d_2.c(rootView, com.karumi.dexter.R.id.icon) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        id = R.id.item_recents_date_time
        val dateTimeView = d_2.c(rootView, R.id.item_recents_date_time) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        id = R.id.item_recents_name
        val nameView = d_2.c(rootView, R.id.item_recents_name) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        id = R.id.item_recents_sim_image
        val simImageView = d_2.c(rootView, R.id.item_recents_sim_image) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        // The cast requires the layout's root to be a LinearLayout, otherwise this throws
        // ClassCastException.
        val binding = ItemMiniRecentBinding(rootView as LinearLayout, callTypeView, iconView, dateTimeView, nameView, simImageView)
        
        val holder = RecentCallViewHolder(binding)
        // The listener keeps the holder rather than an item, so the call is resolved at press time
        // and a recycled holder reports its current row.
        holder.binding.root.setOnLongClickListener(RecentCallLongClickListener(this, holder))
        return holder
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast and !! assume the holder came from onCreateHeaderViewHolder.
        val dateView = (holder as TimeViewholder).dateView!!
        val item = getItem(position) as RecentCall
        dateView.text = ContactCallHelper.formatDateHeader(item.date, dateView.context)
    }

    /**
     * Rows from the same calendar day get the same id and so share one header: the date is stored
     * in seconds, scaled to milliseconds and formatted as dd-MM-yyyy in the device time zone. For
     * example, calls at 09:00 and 21:00 on one day give the same string and therefore the same id.
     */
    override fun getHeaderId(position: Int): Long {
        val item = getItem(position) as RecentCall
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = item.date * 1000L
        val dateString = DateFormat.format("dd-MM-yyyy", calendar).toString()
        // abs makes the id non-negative for every hash except Int.MIN_VALUE, whose absolute value
        // is itself.
        return abs(dateString?.hashCode() ?: 0).toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecentCallViewHolder rows are bound; any other holder is left untouched.
        if (holder is RecentCallViewHolder) {
            val binding = holder.binding
            val item = getItem(position) as RecentCall
            val headerTextView = binding.itemRecentsName
            val simView = binding.itemRecentsSimImage
            val subheaderTextView = binding.callType
            val detailedTextView = binding.itemRecentsDateTime
            
            val time = item.date
            val isVideoCall = item.isVideoCall
            val callType = item.type
            
            // Unknown call types fall back to the incoming icon here and to the incoming label
            // below; rejected calls use the missed-outgoing arrow.
            val iconDrawable = when (callType) {
                CallLog.Calls.INCOMING_TYPE -> callReceivedIcon
                CallLog.Calls.MISSED_TYPE -> callMissedIcon
                CallLog.Calls.OUTGOING_TYPE -> callMadeIcon
                CallLog.Calls.REJECTED_TYPE -> callMissedOutgoingIcon
                CallLog.Calls.BLOCKED_TYPE -> blockedIcon
                else -> callReceivedIcon
            }
            
            binding.icon.setImageDrawable(iconDrawable)
            headerTextView.text = item.name
            
            if (headerMode) {
                headerTextView.setTextColor(whiteColor)
                detailedTextView.setTextColor(whiteColor)
                subheaderTextView.setTextColor(whiteColor)
            }
            
            subheaderTextView.text = context.getString(
                when (callType) {
                    CallLog.Calls.INCOMING_TYPE -> if (isVideoCall) R.string.incoming_video_call else R.string.incoming_call
                    CallLog.Calls.MISSED_TYPE -> if (isVideoCall) R.string.missed_video_call else R.string.missed_call
                    CallLog.Calls.OUTGOING_TYPE -> if (isVideoCall) R.string.outgoing_video_call else R.string.outgoing_call
                    CallLog.Calls.REJECTED_TYPE -> R.string.rejected_call
                    CallLog.Calls.BLOCKED_TYPE -> R.string.blocked_number
                    else -> if (isVideoCall) R.string.incoming_video_call else R.string.incoming_call
                }
            )
            
            ViewUtils.setVisible(subheaderTextView, !headerMode)
            
            // In headerMode the time is formatted here. For example, a call at 14:05 today shows
            // "14:05" with the 24-hour setting or "02:05 PM" without it; on any other day the
            // dd-MM-yyyy date is appended. Uppercasing turns a lowercase am/pm marker into AM/PM.
            val formattedTime = if (headerMode) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time * 1000L
                val is24Hour = DateFormat.is24HourFormat(context)
                val pattern = if (is24Hour) "HH:mm" else "hh:mm aa"
                val timeString = DateFormat.format(pattern, calendar).toString()
                if (DateUtils.isToday(calendar.timeInMillis)) 
                    timeString.uppercase(Locale.ROOT)
                else 
                    DateFormat.format(pattern.plus(" dd-MM-yyyy"), calendar).toString().uppercase(Locale.ROOT)
            } else {
                ContactCallHelper.formatCallTime(time, context)
            }
            
            detailedTextView.text = formattedTime
            // Runs after the headerMode colors, so this replaces white: missed calls use
            // arrowMissedColor and every other type uses defaultTextColor.
            detailedTextView.setTextColor(if (callType == CallLog.Calls.MISSED_TYPE) arrowMissedColor else defaultTextColor)
            
            // A bullet and the formatted duration are appended only for calls that are neither
            // missed nor rejected and have a positive duration, e.g. "14:05 • " followed by
            // formatDuration's text.
            if (callType != CallLog.Calls.MISSED_TYPE && callType != CallLog.Calls.REJECTED_TYPE && 
                item.duration > 0) {
                val duration = ContactCallHelper.formatDuration(item.duration)
                detailedTextView.text = detailedTextView.text.toString() + " \u2022 " + duration
            }
            
            // Without multi-SIM support the SIM view is hidden and its image and tint are not set.
            ViewUtils.setVisible(simView, simSupported)
            if (simSupported) {
                // simId 1 and 2 get their numbered icons; any other id, including 0, uses
                // sim3Icon.
                val simDrawable: Drawable? = when (item.simId) {
                    1 -> sim1Icon
                    2 -> sim2Icon
                    else -> sim3Icon
                }
                simView.setImageDrawable(simDrawable)
                // A null simColor falls back to ViewUtils.defaultColor.
                ViewUtils.setTint(simView, item.simColor ?: ViewUtils.defaultColor(context))
            }
        }
    }
}
