package app.aftercall2;

import androidx.fragment.app.FragmentActivity;

import calls.ContactCallHelper;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class CopyNumberAction implements wu.a_2 {
   public final Contact contact;
   public final FavouritesFragment fragment;

   public CopyNumberAction(FavouritesFragment fragment, Contact contact) {
      this.contact = contact;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      String number = this.contact.getNumber();
      if (number != null) {
         FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            ContactCallHelper.copyToClipboard(activity, number);
         }
      }

      return iu.w_2.a;
   }
}
