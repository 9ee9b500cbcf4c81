// Stands in for the Facebook SDK's app-events logger (com.facebook.android:facebook-core):
// events are only logged locally, nothing is sent anywhere.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class InternalAppEventsLogger(context: Context) {
    fun logEvent(eventName: String, parameters: Bundle?) {
        Log.d("AppEventsLogger", "event $eventName ${parameters ?: ""}")
    }
}
