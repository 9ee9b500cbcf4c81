package com.zenvovo.phoneapp.modules.dialer.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the speed-dial screen.
interface ManageSpeedDialActivityInjector {
    fun injectManageSpeedDialActivity(activity: ManageSpeedDialActivity)
}
