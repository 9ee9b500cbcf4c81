package app.incallui.callbacks;

import android.text.Spannable;

/** Helper class for formatting phone number digits for display. */
public final class DigitsFormatter {

  /**
   * Converts a String of digits into a spannable.
   *
   * @param digits A string of phone number digits.
   * @return A spannable of the digits or null if digits is null.
   */
  public static Spannable toSpannable(String digits) {
    if (digits == null) {
      return null;
    }

    Spannable spannable = Spannable.Factory.getInstance().newSpannable(digits);
    spannable.setSpan(null, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }
}
