/*
 * Tracks which objects have reported a crash and forwards the throwable to handlers when o_2.c()
 * holds. Nothing is recorded until enabled is set to true.
 */
package crash.guard

import com.facebook.o_2
import java.util.Collections
import java.util.WeakHashMap
import s9.b_2
import s9.c_2

object CrashGuard {

    @JvmField
    val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(source: Any, throwable: Throwable?) {
        if (!enabled) return
        reportedObjects.add(source)

        if (o_2.c()) {
            b_2.a(throwable)
            c_2.a_2.b(throwable, c_2.b_2.CrashShield).b()
        }
    }

    @JvmStatic
    fun isReported(source: Any): Boolean {
        return reportedObjects.contains(source)
    }
}
