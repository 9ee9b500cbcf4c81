package com.zenvovo.phoneapp.ui.activities.pickers

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the contact picker.
interface ContactPickerActivityInjector {
    fun injectContactPickerActivity(activity: ContactPickerActivity)
}
