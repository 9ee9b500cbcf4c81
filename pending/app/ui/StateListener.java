/*
 * Callback that reports an IconEntry together with whether it is now selected.
 */
package app.ui;

import zp.IconEntry;

public interface StateListener {
  void onStateChanged(IconEntry iconEntry, boolean selected);
}
