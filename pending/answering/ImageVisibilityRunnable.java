/*
 * Runs one step of an image animation cycle: it hides one view in the list, shows another, then
 * passes the list, handler and shown index back to SwipeAnswerFragment.cycleImages to schedule the
 * next step.
 */
package answering;

import android.os.Handler;
import android.widget.ImageView;

import java.util.List;

public final class ImageVisibilityRunnable implements Runnable {
  public final List<? extends ImageView> $animatedImageViews;
  public final int $currentVisibleIndex;
  public final Handler $handler;
  public final int $nextVisibleIndex;

  /**
   * The first index names the view that gets hidden (4, INVISIBLE) and the second the view that
   * gets shown (0, VISIBLE).
   */
  public ImageVisibilityRunnable(List<? extends ImageView> list, int i, int i2, Handler handler) {
    this.$animatedImageViews = list;
    this.$nextVisibleIndex = i;
    this.$currentVisibleIndex = i2;
    this.$handler = handler;
  }

  @Override
  public final void run() {
    ((ImageView) this.$animatedImageViews.get(this.$nextVisibleIndex)).setVisibility(4);
    ((ImageView) this.$animatedImageViews.get(this.$currentVisibleIndex)).setVisibility(0);
    // The index just made visible is passed on, so the cycle continues from it.
    SwipeAnswerFragment.cycleImages(this.$animatedImageViews, this.$handler, this.$currentVisibleIndex);
  }
}
