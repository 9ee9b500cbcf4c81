/*
 * Single-method callback handed a SwipeUpAnsweringSmallFragment through onStateChange.
 */
package answering;

public interface StateChangeListener {
  void onStateChange(SwipeUpAnsweringSmallFragment fragment);
}
