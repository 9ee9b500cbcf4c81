/*
 * Base activity that wires up injection for CallStatusIntro once a context exists.
 */
package callstatus;

import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;

import ui.base.BaseActivity;

public abstract class CallStatusIntroBase extends BaseActivity {
   public boolean injected = false;

   public CallStatusIntroBase() {
      // Passes a listener to X built around this not-yet-constructed activity.
      this.X(new CallStatusContextListener(this));
   }

   @Override
   public final void inject() {
      // The flag makes injection run at most once per instance, even if the context callback fires
      // again.
      if (!this.injected) {
         this.injected = true;
         ((CallStatusIntroInjector)this.generatedComponent()).inject((CallStatusIntro)this);
      }

   }
}
