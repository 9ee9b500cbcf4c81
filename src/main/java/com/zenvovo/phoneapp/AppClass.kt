package com.zenvovo.phoneapp

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.AppStartAction
import app.di.BaseApplication
import app.di.scheduleStartupWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// The application: builds the graph (BaseApplication), runs the start-up and gives WorkManager the worker factory
// that builds the app's workers with their dependencies.
class AppClass : BaseApplication(), Configuration.Provider {

    // Set by the graph (AppComponent.injectAppClass).
    lateinit var workerFactory: HiltWorkerFactory

    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppStartAction(this, 0).invoke()
        appScope.launch {
            try {
                scheduleStartupWork()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        var instance: AppClass? = null
    }
}
