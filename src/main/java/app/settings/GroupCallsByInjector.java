/*
 * Component contract that fills in the dependencies of a GroupCallsBy screen.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy;

public interface GroupCallsByInjector {
  void injectGroupCallsBy(GroupCallsBy groupCallsBy);
}
