/*
 * Maps numeric screen ids to screen-name strings, filled once in the static block when the class
 * first loads. Dialpad entries get a suffixed name from getDialpadFragmentName.
 */
package app.incallui.callbacks;

import android.text.TextUtils;

import app.incall.ui.ConferenceManagerFragment;
import app.incall.ui.InCallScreen;

import com.zenvovo.phoneapp.modules.incallui.Fragments.DialpadFragment;

import java.util.HashMap;

/** Screen names keyed by screen id. */
public final class AnalyticsScreenNames {

  /**
   * Mutable and public, so any caller can add or replace entries after the static block has run.
   */
  public static final HashMap<Integer, String> SCREEN_NAMES = new HashMap<>();

  static {
    SCREEN_NAMES.put(
        1, getDialpadFragmentName("Dialer"));
    SCREEN_NAMES.put(12, "SendFeedback");
    SCREEN_NAMES.put(13, "MainCallActivity");
    SCREEN_NAMES.put(14, InCallScreen.class.getSimpleName());
    SCREEN_NAMES.put(15, ConferenceManagerFragment.class.getSimpleName());
    SCREEN_NAMES.put(
        16, getDialpadFragmentName("InCall"));
    SCREEN_NAMES.put(17, "CallLogContextMenu");
  }

  /**
   * Worked example: "InCall" gives "DialpadFragment#InCall". Null or empty input gives plain
   * "DialpadFragment".
   */
  private static String getDialpadFragmentName(String dialpadFragmentType) {
    return DialpadFragment.class.getSimpleName()
        + (TextUtils.isEmpty(dialpadFragmentType) ? "" : "#" + dialpadFragmentType);
  }
}
