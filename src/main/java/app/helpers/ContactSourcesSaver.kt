/*
 * Callable that logs a screen-view event with the given screen name and class, first initializing
 * the shared tracker if it has no Firebase instance.
 */
package app.helpers

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class ContactSourcesSaver(val screenName : String, val screenClass : String): () -> Unit {
    override fun invoke() {
        if(AnalyticsTracker.firebaseAnalytics == null){
            AnalyticsTracker.initTrackers()
        }
        val params = Bundle().also {
            it.putString(FirebaseAnalytics.Param.SCREEN_NAME,screenName)
            it.putString(FirebaseAnalytics.Param.SCREEN_CLASS,screenClass)
        }
        // If initialization still left it null, for example with no application instance, the
        // event is not dropped silently; this throws instead.
        val analytics = AnalyticsTracker.firebaseAnalytics
            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
