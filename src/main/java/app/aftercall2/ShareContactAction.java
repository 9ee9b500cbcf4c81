/*
 * Shares a contact, identified by its contact id, through the fragment's host activity and returns
 * Unit.
 */
package app.aftercall2;

import androidx.fragment.app.FragmentActivity;

import calls.ContactCallHelper;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class ShareContactAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final FavouritesFragment fragment;
   public final Contact contact;

   public ShareContactAction(FavouritesFragment fragment, Contact contact) {
      this.fragment = fragment;
      this.contact = contact;
   }

   @Override
   public final kotlin.Unit invoke() {
      FragmentActivity activity = this.fragment.getActivity();
      // getActivity is null once the fragment is detached, so the share is skipped rather than
      // passing a null activity.
      if (activity != null) {
         ContactCallHelper.shareContact(this.contact.getContactId(), activity);
      }

      return kotlin.Unit.INSTANCE;
   }
}
