/*
 * Holds two unrelated callbacks over one untyped context: a result handler for the ringtone
 * settings screen and a freshness test for the eligible-campaigns cache. Each casts context to its
 * own type, so an instance serves only one of them.
 */
package app.listeners2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity
import app.listeners2.i_2
import java.io.File
import java.util.concurrent.TimeUnit

class EligibleCampaignFilter(
  val context: Any,
) : mt.e_2<zk.e_2>,
  ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    val activity = context as RingtoneSettingActivity
    // A cancelled result, or one without data, leaves the ringtone unchanged.
    if (result.resultCode == Activity.RESULT_OK) {
      val data = result.data
      if (data != null) {
        val trimmedPath = Uri.parse(data.getStringExtra("trimmed_video_path")).toString()
        activity.trimmedAudioPath = trimmedPath
        activity.updateRingtone()
      }
    }
  }

  /**
   * A nonzero cached time takes priority over the file's age.
   */
  override fun test(eligibility: zk.e_2): Boolean {
    val cacheClient = context as i_2
    val cachedRemoteTime: Long = eligibility.I()
    val currentTime = cacheClient.c.a()

    val cacheDir: File = cacheClient.b.applicationContext.filesDir
    val cacheFile = File(cacheDir, "fiam_eligible_campaigns_cache_file")

    // If cachedRemoteTime for eligible campaigns is present
    if (cachedRemoteTime != 0L) {
      return currentTime < cachedRemoteTime
    }

    // A missing file counts as still valid. An existing file stays valid for one day after its
    // last change; for example, a file modified at 1,000 ms passes while the current time is below
    // 86,401,000 ms.
    if (!cacheFile.exists()) {
      return true
    }

    // One day after the last time the cache was updated. If the current time is less than that,
    // return true
    return currentTime < cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1)
  }
}
