package com.zenvovo.phoneapp.ui.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of the Pro screen.
interface JoltProPackagesInjector {
    fun injectJoltProPackages(joltProPackages: JoltProPackages)
}
