package notesui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The role of Hilt's generated Hilt_NotesActivity: the activity's component, its @Inject fields filled before
// onCreate, and Hilt view models; plus the toolbar set-up the app's screens share.
abstract class NotesBaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as NotesActivityInjector).injectNotesActivity(this as NotesActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun setupToolbar(
        toolbar: Toolbar,
        title: String = "",
        icon: Int = R.drawable.arrow_back_fill,
        enableNavigation: Boolean = true,
    ) {
        toolbar.title = title
        if (enableNavigation) {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(icon)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
