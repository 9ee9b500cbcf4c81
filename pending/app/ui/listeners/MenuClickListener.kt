package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import kotlinx.coroutines.launch

class MenuClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                val jp = target as JoltProPackages
                if (jp.googleDriveHelper.isSignedIn() && jp.joltPreference.getSignedInAccount() != null) {
                    jp.onSignedIn()
                } else {
                    jp.lifecycleScope.launch { signInWithGoogle(jp) }
                }
            }
            1 -> {
                val outer = (target as androidx.media3.ui.c_2.a_2).`this$0$`
                outer.Q0?.let { player ->
                    // 29: command for changing track selection parameters
                    if(player.w(29)) {
                        val trackSelectionParameters = outer.Q0.B()
                        outer.Q0.x(
                            trackSelectionParameters
                                .a()
                                .b(1)
                                .j(1, false)
                                .a())
                        outer.H.e[1] = outer.resources.getString(R.string.exo_track_selection_auto)
                        outer.R.dismiss()
                    }
                }
            }
            // the other kind (the drawer's feedback) is inline in DialerActivityv2.onDrawerItemSelected
        }
    }
}
