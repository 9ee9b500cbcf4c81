/*
 * Holds shared analytics handles that are built lazily from the application instance, plus a
 * static shortcut for logging events. initTrackers is synchronized and only fills handles that are
 * still null, so callers can repeat it freely. If AppClass.instance is null, both handles stay
 * null.
 */
package app.helpers

import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass
import app.ui.fragment.AnalyticsEvent

object AnalyticsTracker {
    @JvmStatic
    fun logEvent(eventName: String) {
        // Builds an AnalyticsEvent with the value 1 and runs it, without touching either handle
        // here.
        AnalyticsEvent(eventName, 1).execute()
    }

    var firebaseAnalytics: FirebaseAnalytics? = null
    private var facebookEvents: InternalAppEventsLogger? = null
    @Synchronized
    fun initTrackers() {
        // Until the SDK reports that it is initialized, this stays null and a later call retries.
        if (facebookEvents == null && FacebookSdk.isInitialized()) {
            AppClass.instance?.let { context ->
                try {
                    facebookEvents = InternalAppEventsLogger(context)
                } catch (e: Exception) {
                    // A failed construction is recorded, not rethrown, and leaves the field null.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        if (firebaseAnalytics == null) {
            // Shared analytics instance (Firebase.analytics: FirebaseAnalytics of the app's context)
            AppClass.instance?.let { firebaseAnalytics = FirebaseAnalytics.getInstance(it) }
        }
    }
}
