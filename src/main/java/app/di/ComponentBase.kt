package app.di

import com.google.common.collect.ImmutableSet
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.ui.widget.ContactAppWidget
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import receivers.AlarmReceiverInjector

// The application's (singleton) component as Hilt's runtime sees it: the entry points through which Hilt's
// component managers reach the activity-retained and service components, and the injectors of the application,
// the alarm receiver and the contact widget. AppComponent implements it.
abstract class ComponentBase :
    SingletonComponent,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    AlarmReceiverInjector {

    abstract fun subcomponentBuilder(): ComponentHolder

    abstract fun activityRetainedComponentBuilder(): CrashLogUtils

    abstract fun emptyImmutableSet(): ImmutableSet<*>

    abstract fun injectContactAppWidget(appWidget: ContactAppWidget)

    abstract fun injectAppClass(appClass: AppClass)

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = activityRetainedComponentBuilder()

    override fun serviceComponentBuilder(): ServiceComponentBuilder = subcomponentBuilder()

    @Suppress("UNCHECKED_CAST")
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptyImmutableSet() as Set<Boolean>
}
