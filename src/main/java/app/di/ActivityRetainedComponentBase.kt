package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent as HiltActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

// The activity-retained component as Hilt's runtime sees it: it builds the activity components and the view-model
// components, and owns the retained lifecycle. ActivityRetainedComponent implements it.
abstract class ActivityRetainedComponentBase :
    HiltActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // A new view-model component.
    abstract fun a(): ViewModelComponent

    // The retained lifecycle of the activity.
    abstract fun b(): ActivityRetainedLifecycle

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = b()

    override fun activityComponentBuilder(): ActivityComponentBuilder {
        val retained = this as ActivityRetainedComponent
        return object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            override fun build(): HiltActivityComponent =
                ActivityComponent(retained.singletonComponent, retained)
        }
    }
}
