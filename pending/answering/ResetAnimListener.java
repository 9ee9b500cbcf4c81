/*
 * Applies the state the swipe view queued in pendingState once its settle animation ends. A cancel
 * drops the queued state instead.
 */
package answering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetAnimListener extends AnimatorListenerAdapter {

  public final SwipeUpDownView host;

  public ResetAnimListener(final SwipeUpDownView host) {
    this.host = host;
  }

  @Override
  public final void onAnimationCancel(final Animator animation) {
    host.pendingState = 0;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    final int pendingState = host.pendingState;
    // Zero means nothing is queued, so the end that follows a cancel changes nothing.
    if (pendingState != 0) {
      host.pendingState = 0;
      host.settleAnimator = null;
      host.setState(pendingState);
    }
  }
}
