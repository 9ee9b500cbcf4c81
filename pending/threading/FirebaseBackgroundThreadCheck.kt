/*
 * Returns, boxed as Any, whether the string from j_2.a_2.b() contains "Firebase Background Thread
 * #".
 */
package threading

import threading.j_2

internal class FirebaseBackgroundThreadCheck : Function0<Any> {
    override operator fun invoke(): Any {
        val currentThreadName: String = j_2.a_2.b()
        return currentThreadName.contains("Firebase Background Thread #")
    }
}
