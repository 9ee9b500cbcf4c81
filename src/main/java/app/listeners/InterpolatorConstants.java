/*
 * Holds shared path interpolators, each defined by the two control points of a cubic curve from
 * (0,0) to (1,1).
 */
package app.listeners;

import android.view.animation.PathInterpolator;

/** Utility interpolator constants */
public final class InterpolatorConstants {

    public static final PathInterpolator FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final PathInterpolator FAST_OUT_LINEAR_IN = new PathInterpolator(0.4f, 0f, 1f, 1f);

    static {
        new PathInterpolator(0f, 0f, 0.2f, 1f);
    }
}
