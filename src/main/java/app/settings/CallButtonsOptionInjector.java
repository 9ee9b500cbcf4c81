/*
 * Component contract that fills in the dependencies of a CallButtonsOption screen.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

public interface CallButtonsOptionInjector {
  void injectCallButtons(CallButtonsOption callButtonsOption);
}
