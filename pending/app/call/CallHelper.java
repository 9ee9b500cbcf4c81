/*
 * Decides whether a call may be answered automatically.
 */
package app.call;

import android.text.TextUtils;

public final class CallHelper {

  /** Determines whether this call can be automatically answered. */
  public static boolean isAutoAnswerable(Call call, boolean isAutoAnswerForTestingEnabled) {
    if (call.isEmergency()) {
      return false;
    }
    // The testing flag lifts only the account-handle and conference checks; emergency calls and
    // calls with an empty number are refused either way.
    if (call.getAccountHandle() == null && !isAutoAnswerForTestingEnabled) {
      return false;
    }
    if (call.isConference() && !isAutoAnswerForTestingEnabled) {
      return false;
    }

    return !TextUtils.isEmpty(call.getNumber());
  }
}
