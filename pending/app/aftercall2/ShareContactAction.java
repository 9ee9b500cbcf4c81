package app.aftercall2;

import androidx.fragment.app.FragmentActivity;

import calls.ContactCallHelper;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class ShareContactAction implements wu.a_2 {
   public final FavouritesFragment fragment;
   public final Contact contact;

   public ShareContactAction(FavouritesFragment fragment, Contact contact) {
      this.fragment = fragment;
      this.contact = contact;
   }

   @Override
   public final Object invoke() {
      FragmentActivity activity = this.fragment.getActivity();
      if (activity != null) {
         ContactCallHelper.shareContact(this.contact.lookupKey, activity);
      }

      return iu.w_2.a;
   }
}
