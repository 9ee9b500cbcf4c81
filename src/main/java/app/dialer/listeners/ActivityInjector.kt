package app.dialer.listeners

import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the recently
// deleted calls' screen.
interface ActivityInjector {
    fun injectRecentlyDeletedActivity(activity: RecentlyDeletedActivity)
}
