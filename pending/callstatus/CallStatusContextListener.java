package callstatus;

import androidx.activity.ComponentActivity;

public final class CallStatusContextListener implements c.b_2 {
   public final CallStatusIntroBase activity;

   public CallStatusContextListener(CallStatusIntroBase activity) {
      this.activity = activity;
   }

   @Override
   public final void a(ComponentActivity componentActivity) {
      this.activity.ensureInjected();
   }
}
