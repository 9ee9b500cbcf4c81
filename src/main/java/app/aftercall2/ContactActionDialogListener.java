/*
 * Dialog item handler that calls the number at the picked position through the fragment's
 * activity.
 */
package app.aftercall2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import calls.ContactCallHelper;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

public final class ContactActionDialogListener implements DialogInterface.OnClickListener {
   public final FavouritesFragment fragment;
   public final String[] numbers;

   public ContactActionDialogListener(FavouritesFragment fragment, String[] numbers) {
      this.fragment = fragment;
      this.numbers = numbers;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      FragmentActivity activity = this.fragment.getActivity();
      if (activity != null) {
         // which indexes numbers, so the array must list numbers in the dialog's item order, and
         // an index past its end throws. A detached fragment with no activity skips the call.
         ContactCallHelper.callNumber(activity, this.numbers[which]);
      }

   }
}
