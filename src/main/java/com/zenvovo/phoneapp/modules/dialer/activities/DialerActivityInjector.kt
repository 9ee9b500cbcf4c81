package com.zenvovo.phoneapp.modules.dialer.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the main screen.
interface DialerActivityInjector {
    fun injectDialerActivityv2(activity: DialerActivityv2)
}
