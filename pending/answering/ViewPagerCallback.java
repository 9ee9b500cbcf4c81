/*
 * When a motion animation ends, restarts the fragment's pulse and shows its swipe hints again,
 * ignoring both end values.
 */
package answering;

import n1.MotionAnimator;

public final class ViewPagerCallback implements MotionAnimator.EndListener {
    public final SwipeAnswerFragment fragment;

    public ViewPagerCallback(SwipeAnswerFragment swipeAnswerFragment) {
        this.fragment = swipeAnswerFragment;
    }

    @Override
    public final void onEnd(float f, boolean z) {
        this.fragment.startPulse();
        this.fragment.setSwipeHintsVisible(true);
    }
}
