/*
 * Returns, boxed as Any, true when the caller is not on the main looper's thread.
 */
package threading

import android.os.Looper

internal class MainThreadCheck : Function0<Any> {
    override operator fun invoke(): Any {
        val mainLooper: Looper = Looper.getMainLooper()
        return !mainLooper.isCurrentThread
    }
}
