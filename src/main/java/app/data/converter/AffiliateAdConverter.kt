package app.data.converter

import com.google.gson.Gson

// Room type converter of AffiliateAd: ExpiryDate is stored as JSON.
class AffiliateAdConverter {
    @JvmField
    val gson = Gson()
}
