/*
 * Maps each call-log cursor row to a RecentCall and, when grouping is on, folds it into
 * groupedCalls under a key built from day, contact and call state; otherwise it appends it to
 * ungroupedCalls. The caller owns both collections and the name cache, which carry state across
 * rows. groupingEnabled is a shared mutable flag read on each row.
 */
package calllog

import android.database.Cursor
import android.os.Build
import android.provider.CallLog

import extensions.CursorUtils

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
        val id = CursorUtils.getInt(cur, "_id")
        val number = CursorUtils.getString(cur, "number")
        val nameFetched = CursorUtils.getString(cur, "name").takeUnless { it.trim() == number.trim() } ?: ""
        val countryIso = CursorUtils.getString(cur, "countryiso")
        val name = nameFetched.ifEmpty { number }
        val photoUri = CursorUtils.getString(cur, "photo_uri")
        val epoch = (CursorUtils.getLong(cur, "date") / 1000).toInt()
        val duration = CursorUtils.getInt(cur, "duration")
        val type = CursorUtils.getInt(cur, "type")
        val isNew = CursorUtils.getInt(cur, "new")
        val isRead = CursorUtils.getInt(cur, "is_read")
        val subId = CursorUtils.getString(cur, "subscription_id")
        val simID = simSlotIndexes[subId] ?: -1
        val simColor = simColorIndexes[subId]
        val hiddens = ArrayList<Int>()
        val features = CursorUtils.getInt(cur, "features")
        
        val isVideoCall =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && (features and CallLog.Calls.FEATURES_VIDEO) != 0)
        
        val isRCSCall =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && (features and 8) != 0)
        
        val isWifiCall = (features and CallLog.Calls.FEATURES_WIFI) != 0
        // A missed call counts as unread while the provider still flags it new or not read, which
        // gives it its own group below.
        val isMissedUnread = type == CallLog.Calls.MISSED_TYPE && (isNew == 1 || isRead == 0)
        
        val record = RecentCall(
            id, number, name, photoUri, epoch, duration, type, simSlot = simID, groupedCallIds = hiddens,
            simColor = simColor, isVideoCall = isVideoCall, isRcsCall = isRCSCall, showCount = countEnabled,
            isMissedUnread = isMissedUnread, isWifiCall = isWifiCall,
            cachedName = nameFetched, countryIso = countryIso, cachedPhotoUri = photoUri
        )
        
        if (groupingEnabled.element) {
            // Epoch is in seconds, so it is scaled back to milliseconds; the day-level pattern
            // gives every call from one day the same date key.
            val dateKey = ViewUtils.formatDate((epoch * 1000L), "dd MMM yyyy")
            val phone = countryIso
            val phone2 = number
            
            // Keys are cached per number and country pair, so Hasher runs at most once per pair
            // that is missing from the cache.
            val contactKey = contactNameCache[Pair(number, countryIso)] ?: Hasher.groupingKey(
                phone2, phone
            ).also { contactNameCache[Pair(phone2, phone)] = it }
            
            var groupKey = "$dateKey-$contactKey"
            
            if (groupBy == "GRP_BY_DATE") groupKey = "$dateKey-$contactKey"
            // GRP_BY_CONTACTS drops the date so one contact's calls merge across days; any other
            // value keeps the date-contact key.
            if (groupBy == "GRP_BY_CONTACTS") groupKey = contactKey
            
            // Suffixes split calls by state: missed-unread first, then missed or rejected only
            // when groupMissed is false, then blocked; a read missed call with groupMissed true
            // stays in the plain group.
            if (isMissedUnread) groupKey = "$groupKey-missed-unread"
            else if (!groupMissed && (type == CallLog.Calls.MISSED_TYPE ||
                        type == CallLog.Calls.REJECTED_TYPE) ) groupKey = "${groupKey}-missed-rejected"
            else if (type == CallLog.Calls.BLOCKED_TYPE) groupKey = "${groupKey}-blocked"
            
            // The first row seen for a key becomes the shown record; later rows only add their id
            // to its groupedCallIds, so cursor order decides which call represents the group.
            if (!groupedCalls.containsKey(groupKey)) groupedCalls[groupKey] = record
            else groupedCalls[groupKey]?.groupedCallIds?.add(id)
            
        } else ungroupedCalls.add(record)
    }
}
