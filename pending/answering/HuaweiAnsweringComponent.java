/*
 * Declares a single hook that injects dependencies into a SwipeAnswerFragment.
 */
package answering;

public interface HuaweiAnsweringComponent {
  void injectHuaweiAnswering(SwipeAnswerFragment item);
}
