/*
 * Watches the swipe view's exit animation. If it finishes uncancelled while the view is in state
 * 5, the view moves to state 2.
 */
package answering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExitAnimListener extends AnimatorListenerAdapter {

  public final SwipeUpDownView host;
  public boolean cancelled;

  public ExitAnimListener(final SwipeUpDownView host) {
    this.host = host;
  }

  @Override
  public final void onAnimationCancel(final Animator animation) {
    super.onAnimationCancel(animation);
    cancelled = true;
    host.exitAnimator = null;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    super.onAnimationEnd(animation);
    if (!cancelled && host.state == 5) {
      host.setState(2);
    }
    // Cleared on both end and cancel, so the host keeps no finished animator.
    host.exitAnimator = null;
  }
}
