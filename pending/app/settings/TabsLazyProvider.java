package app.settings;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import app.call.answer.AnswerFragment2;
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
      default:
      AnswerFragment2 fragment2 = (AnswerFragment2)object;
      return fragment2.requireContext().getColor(R.color.call_accept_background);
    }
  }

  public TabsLazyProvider(Object that, int key) {
    this.kind = key;
    this.target = that;
  }
}
