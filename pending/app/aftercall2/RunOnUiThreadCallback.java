package app.aftercall2;

import android.app.Activity;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class RunOnUiThreadCallback implements wu.l_2 {
   public final VoicemailFragment fragment;
   public final String message;

   public RunOnUiThreadCallback(VoicemailFragment fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public final Object invoke(Object value) {
      Contact contact = (Contact)value;
      VoicemailFragment fragment = this.fragment;
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new ContactHeaderUpdater(fragment, contact, this.message));
      }

      return iu.w_2.a;
   }
}
