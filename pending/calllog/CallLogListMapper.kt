package calllog

import android.database.Cursor

import cursors.CursorReader

import models.RecentCall

internal class CallLogListMapper(
    private val simSlotIndexes: Map<String, Int>,
    private val simColorIndexes: Map<String, Int>,
    private val results: ArrayList<RecentCall>,
) : Function1<Cursor, Unit> {
    override fun invoke(cur: Cursor) {
        val id = CursorReader.getIntValue(cur, "_id")
        val number = CursorReader.getStringValue(cur, "number")
        val nameFetched = CursorReader.getStringValue(cur, "name").takeUnless {
            it.trim() == number.trim()
        } ?: ""
        val countryIso = CursorReader.getStringValue(cur, "countryiso")
        val name = nameFetched.ifEmpty { number }
        val photoUri = CursorReader.getStringValue(cur, "photo_uri")
        val epoch = (CursorReader.getLongValue(cur, "date") / 1000).toInt()
        val duration = CursorReader.getIntValue(cur, "duration")
        val type = CursorReader.getIntValue(cur, "type")
        val subId = CursorReader.getStringValue(cur, "subscription_id")
        val simID = simSlotIndexes[subId] ?: -1
        val simColor = simColorIndexes[subId]
        val hiddens = ArrayList<Int>()
        val features = CursorReader.getIntValue(cur, "features")
        
        val isWifiCall = (features and 1) != 0
        
        val call = RecentCall(
            id, number, name, photoUri, epoch, duration, type, simID, hiddens,
            simColor, false, false, false, false, isWifiCall,
            nameFetched, countryIso, photoUri
        )
        
        results.add(call)
    }
}
