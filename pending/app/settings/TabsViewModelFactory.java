package app.settings;

import com.zenvovo.phoneapp.data.repo.RepoCallbackFunction;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import app.ui.adapter.TabAdapter;
import kotlin.jvm.functions.Function0;

public final class TabsViewModelFactory implements Function0 {
  public final TabsActivity activity;

  @Override
public final Object invoke(){
    int n = TabsActivity.defaultIndex;
    TabsActivity i = activity;
    TabAdapter n2 = new TabAdapter(i, new TabToggleCallback(i), new RepoCallbackFunction(i, 2));
    return n2;
  }

  public TabsViewModelFactory(TabsActivity key) {
    this.activity = key;
  }
}
