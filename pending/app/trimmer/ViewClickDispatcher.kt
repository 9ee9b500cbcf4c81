package app.trimmer

import android.view.View
import app.ui.fragment.AnalyticsEvent
import app.ui.sheets.NumberChooserListener
import app.utils.logEvent
import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder

class ViewClickDispatcher(private val target: Any, private val type: Int) : View.OnClickListener { // When using one-click listeners for multiple views

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val action = target as AudioRecorder
                val file = action.outputFile
                if (file != null) {
                    val path = file.absolutePath
                    val player = NumberChooserListener()
                    player.audioPath = path
                    player.show(action.supportFragmentManager, "audioplayer")
                }
            }

            // the other kind (the feedback sheet's first star) is inline in FeedbackSheet
        }
    }
}
