/*
 * Click handler that ignores the clicked view and, for every type value, casts its owner to
 * DialerActivityv2 and calls showNextDialerIssue on it.
 */
package callstatus;

import android.view.View;

import app.callbacks.ContactLookupCallback;
import app.ui.sheets.SetStatusBs;

import com.zenvovo.phoneapp.data.model.CallStatus;
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;

import ui.base.BaseActivity;

public final class StatusClickListener implements View.OnClickListener {
   public final int type;
   public final BaseActivity owner;

   public StatusClickListener(BaseActivity owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      // case 0: CallStatusIntro's update-status chip now lives in statusintro/ActionClickListener.kt.
      default:
         // Throws ClassCastException if the owner is any other BaseActivity, so only construct
         // this listener with a DialerActivityv2, whatever type is passed.
         DialerActivityv2 dialerActivity = (DialerActivityv2)this.owner;
         boolean dialerReady = DialerActivityv2.sDialerReady;
         dialerActivity.showNextDialerIssue();
      }

   }
}
