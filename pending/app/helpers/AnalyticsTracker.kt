package app.helpers

import com.facebook.appevents.n_2
import com.facebook.e_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import app.ui.fragment.AnalyticsEvent

object AnalyticsTracker {
    @JvmStatic
    fun logEvent(eventName: String) {
        AnalyticsEvent(eventName, 1).execute()
    }

    var firebaseAnalytics: FirebaseAnalytics? = null
    private var facebookEvents: n_2? = null
    @Synchronized
    fun initTrackers() {
        if (facebookEvents == null && e_2.s.get()) {
            AppClass.instance?.let { context ->
                try {
                    facebookEvents = n_2(context)
                } catch (e: Exception) {
                    ph.d_2.a().c(e)
                }
            }
        }

        if (firebaseAnalytics == null) {
            // Shared analytics instance, created once under the lock
            if (gh.a_2.a == null) {
                synchronized(gh.a_2.b) {
                    if (gh.a_2.a == null) {
                        val app = ah.e_2.d()
                        app.a()
                        gh.a_2.a = FirebaseAnalytics.getInstance(app.a)
                    }
                }
            }
            firebaseAnalytics = gh.a_2.a!!
        }
    }
}
