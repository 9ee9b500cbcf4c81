/*
 * Single-method callback handed an AvatarColors value through onSwipe.
 */
package answering;

public interface SwipeListener {
  void onSwipe(AvatarColors colors);
}
