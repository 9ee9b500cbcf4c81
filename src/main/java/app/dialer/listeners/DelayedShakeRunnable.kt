package app.dialer.listeners

import app.call.answer.MaterialAnswerFragment
import app.call.answer.MaterialAnswerFragment.Companion.shakeAnswerIcon

/**
 * Runs after the Material 3 answer handle has slid back to rest ([kind] 1): the answer icon shakes again after a
 * second, as it does while the call rings.
 */
class DelayedShakeRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as MaterialAnswerFragment
        fragment.canShake = true
        fragment.binding?.phoneIcon?.postDelayed({ if (fragment.canShake) fragment.shakeAnswerIcon() }, 1000)
    }
}
