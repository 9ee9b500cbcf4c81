package com.zenvovo.phoneapp.modules.welvitro.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the manage-calls screens.
interface ManageCallsInjector {
    fun injectManagedCalls(managedCalls: ManagedCalls)

    fun injectAddProfileActivity(addProfileActivity: AddProfileActivity)

    fun injectEditProfileActivity(editProfileActivity: EditProfileActivity)
}
