package com.zenvovo.phoneapp.ui.widget

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the widget's set-up.
interface ContactAppWidgetConfigureActivityInjector {
    fun injectContactAppWidgetConfigureActivity(activity: ContactAppWidgetConfigureActivity)
}
