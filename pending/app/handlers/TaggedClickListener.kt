package app.handlers

import android.view.View
import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer

class TaggedClickListener(
    private val target: Any,
    private val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as BaseSheetFragment).listener?.onEndAcceptClicked()
            // selector 1 (CallHistory's call button) is CallHistory's own click lambda now
            else -> (target as ActAudioTrimmer).finish()
        }
    }
}
