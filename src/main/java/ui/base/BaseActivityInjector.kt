package ui.base

// Injects the @Inject fields of ui.base.BaseActivity (implemented by the app's ActivityComponent).
interface BaseActivityInjector {
    fun injectBaseActivity(activity: BaseActivity)
}
