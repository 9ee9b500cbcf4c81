/*
 * Turns each call-log cursor row into a RecentCall with an empty grouped-id list and appends it to
 * the results list passed in at construction. The caller owns that list and sees it fill as it
 * drives the cursor. SIM slot and color come from maps keyed by the row's subscription id string.
 */
package calllog

import android.database.Cursor
import android.provider.CallLog

import extensions.CursorUtils

import models.RecentCall

internal class CallLogListMapper(
    private val simSlotIndexes: Map<String, Int>,
    private val simColorIndexes: Map<String, Int>,
    private val results: ArrayList<RecentCall>,
) : Function1<Cursor, Unit> {
    override fun invoke(cur: Cursor) {
        val id = CursorUtils.getInt(cur, "_id")
        val number = CursorUtils.getString(cur, "number")
        // A cached name that only repeats the number, ignoring surrounding spaces, becomes empty,
        // so name falls back to the number: name " 555" with number "555" gives nameFetched "" and
        // name "555".
        val nameFetched = CursorUtils.getString(cur, "name").takeUnless {
            it.trim() == number.trim()
        } ?: ""
        val countryIso = CursorUtils.getString(cur, "countryiso")
        val name = nameFetched.ifEmpty { number }
        val photoUri = CursorUtils.getString(cur, "photo_uri")
        val epoch = (CursorUtils.getLong(cur, "date") / 1000).toInt()
        val duration = CursorUtils.getInt(cur, "duration")
        val type = CursorUtils.getInt(cur, "type")
        val subId = CursorUtils.getString(cur, "subscription_id")
        // Unknown subscription ids give slot -1 and a null color.
        val simID = simSlotIndexes[subId] ?: -1
        val simColor = simColorIndexes[subId]
        val hiddens = ArrayList<Int>()
        val features = CursorUtils.getInt(cur, "features")
        
        val isWifiCall = (features and CallLog.Calls.FEATURES_WIFI) != 0
        
        val call = RecentCall(
            id, number, name, photoUri, epoch, duration, type, simSlot = simID, groupedCallIds = hiddens,
            simColor = simColor, isWifiCall = isWifiCall,
            cachedName = nameFetched, countryIso = countryIso, cachedPhotoUri = photoUri
        )
        
        results.add(call)
    }
}
