package ads3

// The full-screen ad placements, by the screen that asks for the ad.
object AdUnitMapping {
    const val afterCall = "after_call"
    const val customization = "customization"
    const val recentListSettings = "recent_list_settings"
}
