package app.di

import androidx.lifecycle.ViewModel
import app.dialer.viewmodel.DialerViewModel
import app.dialer.viewmodel.RecentlyDeletedViewModel
import app.viewmodel.CallConfigViewModel
import app.viewmodel.CategoryViewModel
import app.contacts.viewmodel.PexelVideoViewModel
import app.contacts.viewmodel.PexelPhotoViewModel
import sms.SmsViewModel
import dagger.hilt.android.components.ViewModelComponent as HiltViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The component of the view models: Hilt's view-model factory takes from here the provider of the view model that
// an activity asks for (`by viewModels()`), keyed by the view model's class name.
class ViewModelComponent(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent
) : HiltViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        "app.dialer.viewmodel.DialerViewModel" to Provider<ViewModel> {
            DialerViewModel(
                singletonComponent.callStatusRepoHelper.get(),
                singletonComponent.contactsHelper.get(),
                singletonComponent.joltNotesRepo.get(),
                singletonComponent.affiliateAdRepo.get(),
                singletonComponent.appWebserviceRepo.get(),
                singletonComponent.assignedContactsRepo.get(),
                singletonComponent.recentlyDeletedCallLogRepo.get()
            )
        },
        "app.dialer.viewmodel.RecentlyDeletedViewModel" to Provider<ViewModel> {
            RecentlyDeletedViewModel(singletonComponent.recentlyDeletedCallLogRepo.get())
        },
        "app.viewmodel.CallConfigViewModel" to Provider<ViewModel> {
            CallConfigViewModel(
                singletonComponent.callConfigRepo.get(),
                singletonComponent.callStatusRepo.get(),
                singletonComponent.callStatusHelper.get()
            )
        },
        "app.contacts.viewmodel.PexelPhotoViewModel" to Provider<ViewModel> {
            PexelPhotoViewModel(singletonComponent.pexelsPhotoSource.get())
        },
        "app.contacts.viewmodel.PexelVideoViewModel" to Provider<ViewModel> {
            PexelVideoViewModel(singletonComponent.pexelsVideoSource.get())
        },
        "app.viewmodel.CategoryViewModel" to Provider<ViewModel> {
            CategoryViewModel(singletonComponent.categoriesRepo.get(), singletonComponent.assignedContactsRepo.get())
        },
        "sms.SmsViewModel" to Provider<ViewModel> { SmsViewModel(singletonComponent.smsRepo.get()) }
    )

    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
