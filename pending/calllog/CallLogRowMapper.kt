package calllog

import android.database.Cursor
import android.os.Build
import android.provider.CallLog

import cursors.CursorReader

import kotlin.jvm.internal.Ref

import models.RecentCall

import app.util.Hasher

import utils.ViewUtils

internal class CallLogRowMapper(
    private val simSlotIndexes: LinkedHashMap<String, Int>,
    private val simColorIndexes: LinkedHashMap<String, Int>,
    private val countEnabled: Boolean,
    private val groupingEnabled: Ref.BooleanRef,
    private val contactNameCache: HashMap<Pair<String, String>, String>,
    private val groupBy: String,
    private val groupMissed: Boolean,
    private val groupedCalls: LinkedHashMap<String, RecentCall>,
    private val ungroupedCalls: ArrayList<RecentCall>,
) : Function1<Cursor, Unit> {
    override fun invoke(cur: Cursor) {
        val id = CursorReader.getIntValue(cur, "_id")
        val number = CursorReader.getStringValue(cur, "number")
        val nameFetched = CursorReader.getStringValue(cur, "name").takeUnless { it.trim() == number.trim() } ?: ""
        val countryIso = CursorReader.getStringValue(cur, "countryiso")
        val name = nameFetched.ifEmpty { number }
        val photoUri = CursorReader.getStringValue(cur, "photo_uri")
        val epoch = (CursorReader.getLongValue(cur, "date") / 1000).toInt()
        val duration = CursorReader.getIntValue(cur, "duration")
        val type = CursorReader.getIntValue(cur, "type")
        val isNew = CursorReader.getIntValue(cur, "new")
        val isRead = CursorReader.getIntValue(cur, "is_read")
        val subId = CursorReader.getStringValue(cur, "subscription_id")
        val simID = simSlotIndexes[subId] ?: -1
        val simColor = simColorIndexes[subId]
        val hiddens = ArrayList<Int>()
        val features = CursorReader.getIntValue(cur, "features")
        
        val isVideoCall =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && (features and 0x40) != 0)
        
        val isRCSCall =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && (features and 8) != 0)
        
        val isWifiCall = (features and 1) != 0
        val isMissedUnread = type == CallLog.Calls.MISSED_TYPE && (isNew == 1 || isRead == 0)
        
        val record = RecentCall(
            id, number, name, photoUri, epoch, duration, type, simID, hiddens,
            simColor, isVideoCall, isRCSCall, countEnabled, isMissedUnread, isWifiCall,
            nameFetched, countryIso, photoUri
        )
        
        if (groupingEnabled.element) {
            val dateKey = ViewUtils.formatDate((epoch * 1000L), "dd MMM yyyy")
            val phone = countryIso
            val phone2 = number
            
            val contactKey = contactNameCache[Pair(number, countryIso)] ?: Hasher.groupingKey(
                phone2, phone
            ).also { contactNameCache[Pair(phone2, phone)] = it }
            
            var groupKey = "$dateKey-$contactKey"
            
            if (groupBy == "GRP_BY_DATE") groupKey = "$dateKey-$contactKey"
            if (groupBy == "GRP_BY_CONTACTS") groupKey = contactKey
            
            if (isMissedUnread) groupKey = "$groupKey-missed-unread"
            else if (!groupMissed && (type == CallLog.Calls.MISSED_TYPE ||
                        type == CallLog.Calls.REJECTED_TYPE) ) groupKey = "${groupKey}-missed-rejected"
            else if (type == CallLog.Calls.BLOCKED_TYPE) groupKey = "${groupKey}-blocked"
            
            if (!groupedCalls.containsKey(groupKey)) groupedCalls[groupKey] = record
            else groupedCalls[groupKey]?.groupedIds?.add(id)
            
        } else ungroupedCalls.add(record)
    }
}
