package ui.base

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The role of Hilt's generated Hilt_BaseActivity: the activity's component (built from the application's
// component by Hilt's ActivityComponentManager), BaseActivity's @Inject fields filled before onCreate, and Hilt's
// view-model factory so that `by viewModels()` gets its repositories from the graph.
abstract class HiltBaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        X { inject() }
    }

    // The decompiled subclasses register their context listeners through this.
    fun X(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    fun addActivityCreatedListener(listener: hooks.ActivityCreatedListener) =
        addOnContextAvailableListener { listener.onActivityCreated(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BaseActivityInjector).injectBaseActivity(this as BaseActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
