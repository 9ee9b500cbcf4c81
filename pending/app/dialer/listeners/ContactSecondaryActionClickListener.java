/*
 * Secondary click handler for a contact that does the same as ContactActionClickListener: it
 * builds a RawContactLoader for the contact's id and passes it to ViewUtils.runInBackground.
 */
package app.dialer.listeners;

import android.view.View;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;
import utils.ViewUtils;

public final class ContactSecondaryActionClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;
    public final Contact item;

   public ContactSecondaryActionClickListener(ContactDetailActivity activity, Contact item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
      // item.id is read on each click, so a null item throws NullPointerException here.
      ViewUtils.runInBackground(new RawContactLoader(this.activity, item.id));
   }
}
