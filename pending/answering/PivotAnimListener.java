/*
 * Moves the content view's vertical pivot to its bottom edge while an animation runs, then back to
 * its centre when it ends. Scaling or rotation during the animation is therefore anchored at the
 * bottom.
 */
package answering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PivotAnimListener extends AnimatorListenerAdapter {

  public final SwipeUpDownView host;

  public PivotAnimListener(final SwipeUpDownView host) {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    super.onAnimationEnd(animation);
    // Integer division: an odd height such as 101 puts the pivot at 50.
    host.contentView.setPivotY(host.contentView.getHeight() / 2);
  }

  @Override
  public final void onAnimationStart(final Animator animation) {
    super.onAnimationStart(animation);
    host.contentView.setPivotY(host.contentView.getHeight());
  }
}
