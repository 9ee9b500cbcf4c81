package app.di

import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

// Builds the activity-retained component (one per activity, kept across configuration changes by Hilt's
// ActivityRetainedComponentManager).
class CrashLogUtils(val singletonComponent: AppComponent) : ActivityRetainedComponentBuilder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        this.savedStateHandleHolder = savedStateHandleHolder
        return this
    }

    override fun build(): HiltActivityRetainedComponent = ActivityRetainedComponent(singletonComponent)
}
