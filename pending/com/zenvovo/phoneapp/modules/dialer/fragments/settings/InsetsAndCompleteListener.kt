/*
 * Bundles four unrelated callbacks behind one untyped target: a preference click that opens
 * contact avatar settings, an insets listener that resets a view's margins, a forwarder that
 * passes a VideoFrameProcessingException to the target's b method, and a task listener that can
 * send the user to a download screen. Each method casts target to its own type, so an instance
 * works only for the callback whose type matches what it was built with.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.VideoFrameProcessingException
import androidx.preference.Preference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.DownloadFromPlayStoreActivity
import ui.InitialMargins

class InsetsAndCompleteListener(val target: Any) : Preference.OnPreferenceClickListener, t0.t_2, androidx.media3.effect.q_2.a_2, OnCompleteListener<Int> {

    /**
     * Margins are rebuilt from the stored initial values on every dispatch instead of being added
     * to the current ones, so repeated insets don't build up, and only the top gets the inset's b
     * value added (stored top 8 plus 24 gives 32). Views without margin layout params are left
     * alone, and the insets are returned unchanged.
     */
    override fun c(v: View, insets: t0.g1_2): t0.g1_2 {
        val margins = target as InitialMargins
        // 7 selects the system bar insets
        val insetsLocal = insets.a.f(7)
        val mlp = v.layoutParams as? ViewGroup.MarginLayoutParams
        if (mlp != null) {
            mlp.leftMargin = margins.start
            mlp.topMargin = margins.top + insetsLocal.b
            mlp.rightMargin = margins.end
            mlp.bottomMargin = margins.bottom
            v.layoutParams = mlp
        }
        return insets
    }

    override fun b(exception: VideoFrameProcessingException) {
        (target as e2.q0_2.c_2).b(exception)
    }

    override fun onComplete(task: Task<Int>) {
        val activity = target as DialerActivityv2
        val result = task.result
        // Only a result of exactly 2 starts the download screen and then clears the whole task
        // stack with finishAffinity; a null result or any other value leaves the activity running.
        if (result != null && result == 2) {
            val downloadIntent = Intent(
                activity, DownloadFromPlayStoreActivity::class.java
            )
            activity.startActivity(downloadIntent)
            activity.finishAffinity()
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean =
        AppearanceFragment.openContactAvatarSettings(target as AppearanceFragment, preference)
}
