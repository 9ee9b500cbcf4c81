package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import app.util.CallPreferences
import utils.ViewUtils

class NavigationClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val jp = target as JoltProPackages
                jp.onBackPressed()
            }
            1 -> {
                val activity = target as Backgrounds
                if (CallPreferences.isRestricted(activity)) {
                    ViewUtils.showRestrictionNotice(activity)
                } else {
                    activity.pickContactLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            }
            2 -> {
                val outer = (target as androidx.media3.ui.c_2.i_2).`this$0$`
                outer.Q0?.let { player ->
                    // 29: command for changing track selection parameters
                    if(player.w(29)) {
                        val trackSelectionParameters = outer.Q0.B()
                        outer.Q0.x(
                            trackSelectionParameters
                                .a()
                                .b(3)
                                .e()
                                .g()
                                .i()
                            .a())
                        outer.R.dismiss()
                    }
                }
            }
            // mode 4 (the drawer's "Buy Pro") is inline in DialerActivityv2.onDrawerItemSelected
        }
    }
}
