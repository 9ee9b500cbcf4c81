/*
 * Copies a contact's first phone number to the clipboard through the fragment's activity and
 * returns Unit.
 */
package app.aftercall2;

import androidx.fragment.app.FragmentActivity;

import calls.ContactCallHelper;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class CopyNumberAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final Contact contact;
   public final FavouritesFragment fragment;

   public CopyNumberAction(FavouritesFragment fragment, Contact contact) {
      this.contact = contact;
      this.fragment = fragment;
   }

   @Override
   public final kotlin.Unit invoke() {
      // Only the first listed number is used; an empty list, or a first entry whose number is
      // null, copies nothing.
      String number = this.contact.getPhoneNumbers().isEmpty() ? null : this.contact.getPhoneNumbers().get(0).getNumber();
      if (number != null) {
         FragmentActivity activity = this.fragment.getActivity();
         // Skipped when the fragment has no activity, for example after detach.
         if (activity != null) {
            ContactCallHelper.copyToClipboard(activity, number);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
