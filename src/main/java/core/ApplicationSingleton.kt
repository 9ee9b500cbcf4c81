package core

import app.di.BaseApplication

// The one application-wide instance the graph hands out (created once, then shared).
class ApplicationSingleton(val application: BaseApplication) {
    companion object {
        @Volatile
        @JvmStatic
        var instance: ApplicationSingleton? = null
    }
}
