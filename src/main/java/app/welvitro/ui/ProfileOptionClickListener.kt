/*
 * Builds the click handler that opens the system ringtone picker for a profile. Only ringtones are
 * listed, without the default entry, and the picker is titled with the profile_ringtone string.
 */
package app.welvitro.ui

import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import utils.showToast

val ProfileOptionClickListener: (AddProfileActivity) -> (View) -> Unit = { context ->
        {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, context.getString(R.string.profile_ringtone))
            try {
                // The picked ringtone is returned to the activity's result callback under request
                // code 5.
                context.startActivityForResult(intent, 5)
            } catch (e: Exception) {
                // If no installed app can handle the picker intent, starting it throws an
                // exception, and a toast is shown instead.
                context.showToast(context.getString(R.string.no_app_cound))
            }
        }
    }
