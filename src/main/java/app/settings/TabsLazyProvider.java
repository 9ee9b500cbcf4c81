/*
 * Lazily builds a value chosen by an integer kind when invoked: kind 0 casts the target to
 * TabsActivity and returns a SettingsAdapter over a RepoDispatchFunction built from that activity
 * and 3, and any other kind throws IllegalArgumentException naming the kind.
 */
package app.settings;

import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import app.ui.adapter.SettingsAdapter;
import kotlin.jvm.functions.Function0;

public final class TabsLazyProvider implements Function0 {
  public final int kind;

  public final Object target;

  @Override
public final Object invoke(){
    int set = kind;
    Object object = this.target;
    switch(set){
      case 0:
      TabsActivity i = (TabsActivity)object;
      int n = TabsActivity.defaultIndex;
      RepoDispatchFunction n2 = new RepoDispatchFunction(i, 3);
      SettingsAdapter i2 = new SettingsAdapter(n2);
      return i2;
      // kind 1 (MaterialAnswerFragment's accept colour) is read in MaterialAnswerFragment itself now
      default:
      throw new IllegalArgumentException("TabsLazyProvider kind " + set);
    }
  }

  /**
   * The target comes first and the kind second.
   */
  public TabsLazyProvider(Object that, int key) {
    this.kind = key;
    this.target = that;
  }
}
