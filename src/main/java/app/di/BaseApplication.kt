package app.di

import android.app.Application
import com.zenvovo.phoneapp.AppClass
import core.ApplicationModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The application base that builds the dependency graph (the role of Hilt's generated Hilt_AppClass): the
// AppComponent is the application's component, which Hilt's runtime (activities, receivers, services) reaches
// through GeneratedComponentManagerHolder; the application's own @Inject fields are set before its onCreate.
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationModule(this)) }
    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    protected fun hiltInternalInject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ComponentBase).injectAppClass(this as AppClass)
        }
    }
}
