package com.zenvovo.phoneapp

import androidx.work.Configuration
import app.di.BaseApplication

class AppClass : BaseApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: AppClass? = null
    }
}
