/*
 * Contract the generated component must satisfy so CallStatusIntro receives its dependencies.
 */
package callstatus;

import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;

public interface CallStatusIntroInjector {
   void inject(CallStatusIntro intro);
}
