package com.zenvovo.phoneapp.data.model

// An ad of the app's own partners, served by the Jolt server and kept in table `AffiliateAd`.
data class AffiliateAd(
    var type: String? = null,
    var title: String? = null,
    var description: String? = null,
    var media: String? = null,
    var redirectLink: String? = null,
    var expiryDate: ExpiryDate? = null,
    var id: String = "",
)
