package ui.base

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The role of Hilt's generated Hilt_BaseActivity: owns the activity component and injects
// ui.base.BaseActivity's fields once, when the activity gets its context.
abstract class HiltBaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    open fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivityInjector).injectBaseActivity(this as BaseActivity)
    }

    fun X(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
