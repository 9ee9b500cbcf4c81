/*
 * Builds on demand a must-run-on-a-background-thread message that embeds the string from
 * j_2.a_2.b().
 */
package threading

import threading.j_2

internal object BackgroundThreadMessage : Function0<Any> {
    override operator fun invoke(): Any {
        val currentThreadName: String = j_2.a_2.b()
        return "Must be called on a background thread, was called on $currentThreadName."
    }
}
