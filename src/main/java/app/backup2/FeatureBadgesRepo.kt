package app.backup2

import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

// The feature badges and sound assets the settings point at.
class FeatureBadgesRepo(val preferences: JoltPreference)
