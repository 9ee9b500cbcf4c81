/*
 * Click listener whose action depends on kind. Kind 0 calls a contact's number from the contact
 * detail screen; any other kind looks up the CallScreenConfig at the clicked holder's position and
 * passes it to the CallScreenAdapter's onItemClick.
 */
package app.dialer.listeners;

import android.view.View;

import app.ui.adapter.CallScreenAdapter;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

import contacts.ContactNumber;
import collections.ListUtils;
import calls.ContactCallHelper;

import java.util.List;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

   public TaggedClickListener(int kind, Object target, Object data) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
            // Kind 0 expects target to be a ContactDetailActivity and data a ContactNumber.
            ContactCallHelper.callNumber((ContactDetailActivity)this.target, ((ContactNumber)data).number);
            break;
         default:
            // Any other kind expects target to be a CallScreenAdapter and data one of its
            // ViewHolders.
            List<CallScreenConfig> configs = ((CallScreenAdapter)target).configs;
            CallScreenAdapter.ViewHolder holder = (CallScreenAdapter.ViewHolder)data;
            CallScreenConfig config = (CallScreenConfig) ListUtils.getOrNull(holder.e(), configs);
            // When the lookup gives null the click does nothing, so a position with no matching
            // config is ignored.
            if (config != null) {
               ((CallScreenAdapter)target).onItemClick.invoke(config);
            }
            break;
      }
   }
}
