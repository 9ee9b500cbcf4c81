package app.dialer.listeners;

import android.view.View;

import com.zenvovo.phoneapp.modules.dialer.activities.ClipboardHelper;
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
      ClipboardHelper.copyToClipboard(activity, number, null);
      return true;
   }
}
