/*
 * Dialog choice handler for speed dial: the tapped index picks a number from numbers, which is
 * saved together with the contact's name through the activity's saveSpeedDial.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.zenvovo.phoneapp.data.model.AssignedContacts;
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity;

public final class SpeedDialNumberClickListener implements DialogInterface.OnClickListener {
   public final ManageSpeedDialActivity activity;
   public final String[] numbers;
   public final AssignedContacts contact;

   public SpeedDialNumberClickListener(ManageSpeedDialActivity activity, AssignedContacts contact, String[] numbers) {
      this.activity = activity;
      this.contact = contact;
      this.numbers = numbers;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ManageSpeedDialActivity speedDialActivity = this.activity;
      int DEFAULT_INDEX = ManageSpeedDialActivity.DEFAULT_INDEX;
      // which indexes numbers directly, so numbers must follow the dialog's item order; tapping
      // the second row (which = 1) saves numbers[1], and an index past the end throws.
      speedDialActivity.saveSpeedDial(this.contact.getContact_name(), this.numbers[which]);
   }
}
