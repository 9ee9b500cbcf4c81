package com.zenvovo.phoneapp.modules.dialer.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the contact details.
interface ContactDetailActivityInjector {
    fun injectContactDetailActivity(activity: ContactDetailActivity)
}
