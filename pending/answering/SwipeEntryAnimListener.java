/*
 * Listens to the swipe view's entry animation. When it ends without cancellation, it logs the fact
 * and advances the view from state 1 to state 2.
 */
package answering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.listeners.Logger;

public final class SwipeEntryAnimListener extends AnimatorListenerAdapter {

  public final SwipeUpDownView host;
  public boolean cancelled;

  public SwipeEntryAnimListener(final SwipeUpDownView host) {
    this.host = host;
  }

  @Override
  public final void onAnimationCancel(final Animator animation) {
    super.onAnimationCancel(animation);
    cancelled = true;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    super.onAnimationEnd(animation);
    // Android also calls onAnimationEnd after a cancel, so this flag stops a cancelled entry from
    // advancing the state.
    if (!cancelled) {
      Logger.log(
          4,
          "FlingUpDownMethod.onEntryAnimationDone",
          "Swipe entry anim ends."
      );
      if (host.state == 1) {
        host.setState(2);
      }
    }
  }
}
