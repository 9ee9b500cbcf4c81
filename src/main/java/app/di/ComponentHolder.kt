package app.di

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import com.zenvovo.phoneapp.modules.dialer.services.MyCallService
import com.zenvovo.phoneapp.modules.dialer.services.MyCallServiceSystemRingtone
import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService

// Builds the component of a service (Hilt's ServiceComponentManager asks the application's component for it).
class ComponentHolder(val singletonComponent: AppComponent) : ServiceComponentBuilder {

    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = service
        return this
    }

    override fun build(): ServiceComponent = ServiceComponentImpl(singletonComponent)

    class ServiceComponentImpl(val singletonComponent: AppComponent) : ServiceComponent, GeneratedComponent {

        fun injectMyCallService(service: MyCallService) {
            service.obretiaHelper = singletonComponent.callConfigLoader.get()
            service.callWaitingSound = singletonComponent.featureBadgesRepo.get()
            service.joltPreference = singletonComponent.joltPreference.get()
            service.notificationUtil = singletonComponent.notificationUtil.get()
            service.contactsHelper = singletonComponent.contactsHelper.get()
        }

        fun injectMyCallServiceSystemRingtone(service: MyCallServiceSystemRingtone) {
            service.joltPreference = singletonComponent.joltPreference.get()
            service.obretiaHelper = singletonComponent.callConfigLoader.get()
            service.contactsHelper = singletonComponent.contactsHelper.get()
            service.notificationUtil = singletonComponent.notificationUtil.get()
        }

        fun injectRingtoneService(service: RingtoneService) {
            service.settings = singletonComponent.joltPreference.get()
            service.joltRingtoneHelper = singletonComponent.ringtoneHelper.get()
            service.notificationUtil = singletonComponent.notificationUtil.get()
        }
    }
}
