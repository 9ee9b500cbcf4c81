package model

// Progress of the daily refresh of random call-screen categories, kept as JSON in the settings
// (key "daily_random_category_refresh_state"): the day it belongs to, each category's state
// ("pending", "failed" or "succeeded") and whether the day's run is over.
data class DailyRefreshState(
    val date: String = "",
    val states: Map<String, String> = LinkedHashMap(),
    val done: Boolean = false,
)
