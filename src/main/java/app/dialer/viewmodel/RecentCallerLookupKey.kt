package app.dialer.viewmodel

/**
 * Key for looking up a recent caller by number and country.
 */
data class RecentCallerLookupKey(
    val number: String,
    val countryIso: String
)
