/*
 * Builds on demand a must-not-run-on-the-main-thread message that embeds the string from
 * j_2.a_2.b().
 */
package threading

import threading.j_2

internal object MainThreadMessage : Function0<Any> {
    override operator fun invoke(): Any {
        val currentThreadName: String = j_2.a_2.b()
        return "Must not be called on a main thread, was called on $currentThreadName."
    }
}
