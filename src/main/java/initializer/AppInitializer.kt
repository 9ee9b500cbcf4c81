package initializer

import android.content.Context
import org.joda.time.DateTimeZone
import java.util.TimeZone

// Start-up set-up of the date library (the role of JodaTimeAndroid.init): joda-time works in the device's time
// zone, so that reminders and scheduled work fall at the local hour.
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }
}
