package app.handlers

import android.view.View

class TaggedClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).listener?.onEndAcceptClicked()
            // selector 1 (CallHistory's call button) is CallHistory's own click lambda now
            // else: the audio trimmer's close is ActAudioTrimmer's toolbar listener
        }
    }
}
