package app.call.answer

import android.view.ViewGroup
import app.ui.binding.AnswerBinding

/**
 * Measures the Material 3 swipe once [swipeRoot] is laid out: the handle's rest position (centred) and how far it
 * must travel to either side to answer or decline (most of the way from the centre to the track's end).
 */
class SwipeRangeRunnable(
    private val fragment: MaterialAnswerFragment,
    private val swipeRoot: ViewGroup,
    private val binding: AnswerBinding
) : Runnable {
    override fun run() {
        val handle = binding.swipeHandle
        val inner = swipeRoot.width - swipeRoot.paddingLeft - swipeRoot.paddingRight
        fragment.restX = handle.x
        fragment.swipeRange = ((inner - handle.width) / 2f * 0.6f).coerceAtLeast(1f)
    }
}
