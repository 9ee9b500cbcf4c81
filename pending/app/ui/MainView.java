/*
 * Declares the calls a presenter can make on the main screen: switching loading, editing, search
 * and refresh states, filling and scrolling the item list, showing pages, dialogs or errors, and
 * supplying the preferences, navigator, adapter and locale.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Locale;

import bq.IconDao;
import ju.v_2;

public interface MainView {
  void setSelectedIndex(int index);

  void setLoading(boolean loading);

  void setItems(ArrayList items);

  IconDao getPreferences();

  void setEditable(boolean editable);

  void refresh();

  void setCount(int count);

  void showEmpty();

  void setVisible(boolean visible);

  void setEnabled(boolean enabled);

  void clearSelection();

  void setMenuEnabled(boolean enabled);

  void dismiss();

  void showDialog();

  void setFavorite(boolean favorite);

  void setSearchMode(boolean active);

  void scrollTo(int index);

  void notifyChanged();

  IconPickerConfig getNavigator();

  void finishActivity();

  void setRefreshing(boolean refreshing);

  void showPage(Page page);

  void hideKeyboard();

  void showError();

  v_2 getAdapter();

  Locale getLocale();
}
