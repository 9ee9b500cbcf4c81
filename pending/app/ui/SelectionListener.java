/*
 * Callback that receives the Selection when an item is selected.
 */
package app.ui;

import zp.Selection;

public interface SelectionListener {
  void onItemSelected(Selection selection);
}
