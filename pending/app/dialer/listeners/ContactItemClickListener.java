/*
 * Click handler that starts an email to the held ContactEmail's address by calling
 * ViewUtils.sendEmail with the contact detail activity.
 */
package app.dialer.listeners;

import android.view.View;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import contacts.ContactEmail;
import utils.ViewUtils;

public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;
    public final ContactEmail item;

   public ContactItemClickListener(ContactDetailActivity activity, ContactEmail item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
      // The address is read from item at click time, so item must be non-null when the view is
      // tapped.
      ViewUtils.sendEmail(this.activity, item.value);
   }
}
