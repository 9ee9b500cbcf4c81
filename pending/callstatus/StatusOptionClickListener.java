/*
 * Click handler for option chips: with only a default branch, any type value routes the click to
 * showNextDialerIssue on the owner.
 */
package callstatus;

import android.view.View;

import app.ui.sheets.CallStatusOptionBs;

import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;

import ui.base.BaseActivity;

public final class StatusOptionClickListener implements View.OnClickListener {
   public final int type;
   public final BaseActivity owner;

   public StatusOptionClickListener(BaseActivity owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      // case 0: CallStatusIntro's more-options chip now lives in statusintro/MoreOptionsClickListener.kt.
      default:
         // The owner must be a DialerActivityv2, or this cast throws ClassCastException on the
         // first click.
         DialerActivityv2 dialerActivity = (DialerActivityv2)this.owner;
         boolean dialerReady = DialerActivityv2.sDialerReady;
         dialerActivity.showNextDialerIssue();
      }

   }
}
