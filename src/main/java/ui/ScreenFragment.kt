package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The common base of the app's Hilt fragments (Hilt's generated fragment base): the fragment's component, built
// through the activity's component by Hilt's FragmentComponentManager, and the view-model factory of the graph.
// Subclasses (the Hilt*Fragment bases) wrap the context and call inject() once on attach.
abstract class ScreenFragment(layoutId: Int, val flag: Boolean) : Fragment(layoutId), GeneratedComponentManagerHolder {

    // Whether the screen offers its base options (the unanswered-call screen turns both off)
    var baseOptionEnabled = true
    var secondaryBaseOptionEnabled = true

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()

    // Fills the fragment's @Inject fields from its component
    abstract fun inject()

    override fun componentManager(): FragmentComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
