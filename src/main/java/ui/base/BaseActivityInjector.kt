package ui.base

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of BaseActivity.
interface BaseActivityInjector {
    fun injectBaseActivity(activity: BaseActivity)
}
