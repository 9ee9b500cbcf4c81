/*
 * Long-click handler that copies the held phone number to the clipboard through
 * ContactCallHelper.copyToClipboard with the contact detail activity.
 */
package app.dialer.listeners;

import android.view.View;

import calls.ContactCallHelper;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

public final class NumberLongClickListener implements View.OnLongClickListener {
    public final ContactDetailActivity activity;
    public final String number;

   public NumberLongClickListener(ContactDetailActivity activity, String number) {
      this.activity = activity;
      this.number = number;
   }

   @Override
   public final boolean onLongClick(View view) {
      int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
      ContactCallHelper.copyToClipboard(activity, number);
      // Returning true marks the long click as consumed, so no ordinary click follows.
      return true;
   }
}
