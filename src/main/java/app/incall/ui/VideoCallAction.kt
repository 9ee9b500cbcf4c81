package app.incall.ui

import android.telecom.VideoProfile
import androidx.fragment.app.FragmentActivity
import com.zenvovo.phoneapp.modules.incallui.CallItem

// The call card's "Video call" option: asks the network to turn the call into a two-way video call
class VideoCallAction(private val call: CallItem, private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        call.call.videoCall?.sendSessionModifyRequest(VideoProfile(VideoProfile.STATE_BIDIRECTIONAL))
    }
}
