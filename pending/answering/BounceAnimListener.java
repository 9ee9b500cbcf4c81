/*
 * Restarts the swipe view's bounce animation each time it ends, as long as the view is still in
 * state 2 and has both a context and a bounce animator.
 */
package answering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

import app.listeners.Logger;

public final class BounceAnimListener extends AnimatorListenerAdapter {

  public final SwipeUpDownView host;
  public boolean bounceAgain = true;

  public BounceAnimListener(final SwipeUpDownView host) {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    super.onAnimationEnd(animation);
    final Context context = host.getContext();
    if (context != null && host.bounceAnimator != null && host.state == 2) {
      Logger.log(
          2,
          "FlingUpDownMethod.onAnimationEnd",
          "Bounce again."
      );
      // Only the first end builds a fresh animator and attaches this listener to it. Later ends
      // restart that same animator, which already reports back here.
      if (bounceAgain) {
        host.bounceAnimator = host.createBounceAnimator();
        final Animator anim = host.bounceAnimator;
        anim.addListener(this);
      }
      bounceAgain = false;
      host.bounceAnimator.start();
    }
  }
}
