package ringtone

import app.ringtone.RingerFeature

// A ringer on the app-ringer screen: its saved key, title, subtitle and what works with it.
data class RingerOption(val key: String, val title: String, val subtitle: String, val items: List<RingerFeature>)
