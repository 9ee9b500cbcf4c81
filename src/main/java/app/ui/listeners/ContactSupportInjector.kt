package app.ui.listeners

import com.zenvovo.phoneapp.ui.activities.ContactSupport

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the support screen.
interface ContactSupportInjector {
    fun inject(contactSupport: ContactSupport)
}
