/*
 * Hooks dependency injection into the activity lifecycle: when a context becomes available, it
 * triggers the activity's inject step.
 */
package callstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CallStatusContextListener implements OnContextAvailableListener {
   public final CallStatusIntroBase activity;

   public CallStatusContextListener(CallStatusIntroBase activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // inject itself guards against repeats, so extra callbacks are harmless.
      this.activity.inject();
   }
}
