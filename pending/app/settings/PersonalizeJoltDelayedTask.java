/*
 * Runnable whose run calls showNextPage on the PersonalizeJoltActivity passed to its constructor;
 * it keeps no other state.
 */
package app.settings;

import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity;

public final class PersonalizeJoltDelayedTask implements Runnable {
  public final PersonalizeJoltActivity activity;

  @Override
public final void run(){
    int n = PersonalizeJoltActivity.defaultIndex;
    activity.showNextPage();
  }

  public PersonalizeJoltDelayedTask(PersonalizeJoltActivity that) {
    this.activity = that;
  }
}
