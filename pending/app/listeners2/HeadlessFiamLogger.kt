/*
 * Provides logging under the FIAM.Headless tag and implements oe.i1_2 by delegating zza to
 * zznm.zzb.
 */
package app.listeners2

import android.app.Activity
import android.util.Log
import com.google.android.gms.internal.measurement.zznm
import com.zenvovo.phoneapp.app.analytics.SessionState
import java.lang.ref.WeakReference

class HeadlessFiamLogger() : oe.i1_2<Any?> {

  constructor(activity: Activity, sessionState: SessionState) : this() {
    activity.toString()
    WeakReference(activity)
  }

  companion object {
    private const val LOG_TAG = "FIAM.Headless"

    @JvmStatic
    fun logInfo(info: String) {
      if ((Log.isLoggable(LOG_TAG, Log.INFO))) {
        Log.i(LOG_TAG, info)
      }
    }

    @JvmStatic
    fun logDebug(typefaceString: String) {
      if ((Log.isLoggable(LOG_TAG, Log.DEBUG))) {
        Log.d(LOG_TAG, typefaceString)
      }
    }

    @JvmStatic
    fun logWarn(warn: String) {
      Log.w(LOG_TAG, warn)
    }
  }

  override fun zza(): Any? = zznm.zzb()
}
