/*
 * Grants an ads-free period when a rewarded ad pays out, and also acts as two other single-method
 * callbacks that share one untyped context. Each callback casts context to the type it needs, so a
 * call fails with ClassCastException unless the handler was built with an object of that type. On
 * a reward, it reads the trial record from TrialManager and picks a base time. It then stores the
 * new end time and type, schedules an expiry alarm, saves the record and shows a dialog.
 */
package app.listeners2

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import app.backup2.TrialManager
import com.zenvovo.phoneapp.app.helpers.logMessage
import app.ui.listeners.DialogBuilderAction
import com.zenvovo.phoneapp.app.util.formatTimestampForLog
import com.zenvovo.phoneapp.app.util.scheduleAlarm
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.karumi.dexter.Dexter
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology

class AdsFreeRewardHandler(
  val context: Any,
) : OnUserEarnedRewardListener,
  mt.d_2<Boolean?, yk.c_2>,
  ActivityResultCallback<Uri?> {
  /**
   * Ignores the argument and hands back the context itself as yk.c_2.
   */
  override fun apply(eligible: Boolean?): yk.c_2 =
    (context as yk.c_2)

  override fun onUserEarnedReward(reward: RewardItem) {
    with(context as JoltProPackages) {
      val trialInfo = TrialManager.getTrialInfo()
      val existingExpirationTime = DateTime(trialInfo.endsOn, ISOChronology.Q())
      // An expired trial restarts from the current time. Otherwise the extension is added onto the
      // existing end time, so repeated rewards stack.
      val newTime: DateTime = if (TrialManager.isTrialExpired()) DateTime() else existingExpirationTime
      val newExpirationTime = newTime.e(1)

      logMessage("New Expiration Time : " + formatTimestampForLog(newExpirationTime.d()))
      trialInfo.type = "TYPE_ADS_FREE"
      // The same newExpirationTime.d() value is stored here and passed to the alarm, so the alarm
      // matches the saved end time.
      trialInfo.endsOn = newExpirationTime.d()
      // When AppClass.instance is null, the alarm is skipped, but the record below is still saved.
      AppClass.instance?.let { scheduleAlarm(newExpirationTime.d(), it, "ADS_FREE_EXPIRED") }

      TrialManager.saveTrialInfo(trialInfo)
      val dialogAction = DialogBuilderAction(this, 0)
      val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
      // The dialog cannot be dismissed by back press or an outside tap; only the actions set up by
      // DialogBuilderAction close it.
      builder.setCancelable(false)
      dialogAction.invoke(builder)
      builder.create().show()
    }
  }

  // The viewer's picked contact (the Uri branch) is results.ImagePickerResultCallback in the build
  override fun onActivityResult(uri: Uri?) {
  }
}
