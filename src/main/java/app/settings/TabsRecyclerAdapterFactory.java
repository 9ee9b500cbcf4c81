/*
 * Function0 whose invoke builds a new ItemTouchHelper around a TabReorderCallback created for the
 * held TabsActivity. Each call returns a fresh helper and callback, and the helper only takes
 * effect once it is attached to a RecyclerView.
 */
package app.settings;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity;

import kotlin.jvm.functions.Function0;

public final class TabsRecyclerAdapterFactory implements Function0<ItemTouchHelper> {
  public final TabsActivity activity;

  @Override
public final ItemTouchHelper invoke(){
    int n = TabsActivity.defaultIndex;
    TabsActivity i = activity;
    TabsActivity.TabReorderCallback tabReorderCallback = new TabsActivity.TabReorderCallback(i);
    ItemTouchHelper q2 = new ItemTouchHelper(tabReorderCallback);
    return q2;
  }

  public TabsRecyclerAdapterFactory(TabsActivity key) {
    this.activity = key;
  }
}
