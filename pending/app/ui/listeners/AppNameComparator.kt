/*
 * Orders per-app call style entries by app name, ignoring case; lowercasing with Locale.ROOT keeps
 * the order independent of the device locale.
 */
package app.ui.listeners

import com.zenvovo.phoneapp.data.model.PerAppCallStyleApp
import java.util.Comparator
import java.util.Locale

class AppNameComparator<T> : Comparator<PerAppCallStyleApp> {
    override fun compare(o1: PerAppCallStyleApp, o2: PerAppCallStyleApp): Int {
        return compareValues(
            o1.appName.lowercase(Locale.ROOT),
            o2.appName.lowercase(Locale.ROOT)
        )
    }
}
