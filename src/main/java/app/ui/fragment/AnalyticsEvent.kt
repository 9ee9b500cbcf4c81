package app.ui.fragment

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovo.phoneapp.AppClass

// One analytics event: its name and a count, sent to Firebase Analytics.
class AnalyticsEvent(val name: String, val value: Int) {

    fun execute() {
        if (name.isEmpty()) return
        val app = AppClass.instance ?: return
        FirebaseAnalytics.getInstance(app).logEvent(name, Bundle().apply { putInt("value", value) })
    }
}
