package app.di

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent

// Builds the component of a service (Hilt's ServiceComponentManager asks the application's component for it).
class ComponentHolder(val singletonComponent: AppComponent) : ServiceComponentBuilder {

    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = service
        return this
    }

    override fun build(): ServiceComponent = ServiceComponentImpl(singletonComponent)

    class ServiceComponentImpl(val singletonComponent: AppComponent) : ServiceComponent, GeneratedComponent
}
