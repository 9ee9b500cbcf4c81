package app.call.answer

import app.call.answer.MaterialAnswerFragment.Companion.shakeAnswerIcon

/** Puts the Material 3 swipe handle at rest once it is laid out and starts the answer icon's idle shake. */
class SwipeInitRunnable(private val fragment: MaterialAnswerFragment) : Runnable {
    override fun run() {
        val handle = fragment.binding?.swipeHandle ?: return
        fragment.restX = handle.x
        fragment.canShake = true
        fragment.shakeAnswerIcon()
    }
}
