package app.util

import android.content.SharedPreferences

// Which "new feature" badges the user has already seen (the "feature_badges" preferences).
class FeatureBadgesStore(val sharedPreferences: SharedPreferences)
