package com.zenvovo.phoneapp.ui.widget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import app.di.ComponentBase
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

// The role of Hilt's generated Hilt_ContactAppWidget (@AndroidEntryPoint on a widget provider): fills the widget's
// @Inject fields from the application's component before the first broadcast is handled.
abstract class Hilt_ContactAppWidget : AppWidgetProvider() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
        inject(context)
        super.onReceive(context, intent)
    }

    protected fun inject(context: Context) {
        if (injected) return
        synchronized(injectedLock) {
            if (!injected) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as ComponentBase)
                    .injectContactAppWidget(this as ContactAppWidget)
                injected = true
            }
        }
    }
}
