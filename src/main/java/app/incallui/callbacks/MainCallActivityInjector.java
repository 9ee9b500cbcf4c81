/*
 * Injector contract that the generated component implements for MainCallActivity.
 */
package app.incallui.callbacks;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

// MainCallActivity injector interface
public interface MainCallActivityInjector {
  void injectMainCallActivity(MainCallActivity activity);
}
