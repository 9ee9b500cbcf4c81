package com.zenvovo.phoneapp.modules.incallui

import android.content.Context
import android.telecom.Call
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R

/**
 * The rows of the conference manager: one per participant of the conference call, with its name and number, a
 * button that splits it off into a call of its own and one that disconnects it from the conference.
 */
class ParticipantAdapter(
    val contactsHelper: ContactsHelper,
    private val listView: ListView?,
    val context: Context,
    inflater: LayoutInflater?
) : BaseAdapter() {

    /** One participant: its call and the contact of its number. */
    class ParticipantRow {
        var removed = false
        var call: CallItem? = null
        var contact: ContactCache.ContactInfo? = null
    }

    private val inflater: LayoutInflater = inflater ?: LayoutInflater.from(context)

    /** Whether the rows belong to a conference call (then a participant may be split off). */
    var isConference = false
    val rows: MutableList<ParticipantRow?> = ArrayList()
    val rowsById: MutableMap<String?, ParticipantRow?> = LinkedHashMap()

    override fun getCount(): Int = rows.size

    override fun getItem(position: Int): ParticipantRow? = rows[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(R.layout.caller_in_conference, parent, false)
        bind(view, rows[position])
        return view
    }

    /** Rebinds the shown row of the call [id] (after a change of its call). */
    fun refreshRow(id: String?) {
        val position = rows.indexOf(rowsById[id])
        val list = listView
        if (position < 0 || list == null) return notifyDataSetChanged()
        val child = list.getChildAt(position - list.firstVisiblePosition)
        if (child != null) bind(child, rows[position]) else notifyDataSetChanged()
    }

    private fun bind(view: View, row: ParticipantRow?) {
        val item = row?.call ?: return
        val name = row.contact?.displayName ?: item.number
        view.findViewById<TextView>(R.id.conferenceCallerName).text = name
        view.findViewById<TextView>(R.id.conferenceCallerNumber).apply {
            text = item.number
            visibility = if (item.number == name) View.GONE else View.VISIBLE
        }
        val separate = view.findViewById<View>(R.id.conferenceCallerSeparate)
        separate.visibility = if (isConference && item.can(Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE)) View.VISIBLE else View.GONE
        separate.setOnClickListener { item.call.splitFromConference() }
        val disconnect = view.findViewById<View>(R.id.conferenceCallerDisconnect)
        disconnect.visibility = if (item.can(Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE)) View.VISIBLE else View.GONE
        disconnect.setOnClickListener { item.call.disconnect() }
    }
}
