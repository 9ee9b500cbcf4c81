package com.zenvovo.phoneapp.ui.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the first-launch screen.
interface FirstLaunchActivityInjector {
    fun injectFirstLaunch(activity: FirstLaunchActivity)
}
