/*
 * Receives a value, casts it to Contact, and posts a ContactHeaderUpdater built from the fragment,
 * that contact and the stored message to the activity's UI thread. A value of another type throws
 * ClassCastException.
 */
package app.aftercall2;

import android.app.Activity;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

public final class RunOnUiThreadCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public final VoicemailFragment fragment;
   public final String message;

   public RunOnUiThreadCallback(VoicemailFragment fragment, String message) {
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public final kotlin.Unit invoke(Object value) {
      Contact contact = (Contact)value;
      VoicemailFragment fragment = this.fragment;
      Activity activity = fragment.getActivity();
      // With no activity, for example when the fragment is detached, the update is dropped.
      if (activity != null) {
         activity.runOnUiThread(new ContactHeaderUpdater(fragment, contact, this.message));
      }

      return kotlin.Unit.INSTANCE;
   }
}
