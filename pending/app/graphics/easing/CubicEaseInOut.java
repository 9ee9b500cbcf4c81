/*
 * Cubic ease-in-out from zero over change. With change 10 and duration 10, time 2.5 gives 0.625,
 * time 5 gives 5 and time 10 gives 10.
 */
package app.graphics.easing;

import com.google.android.gms.internal.measurement.zzqa;

import app.analytics.ValueSupplier;

public final class CubicEaseInOut implements ValueSupplier {
    public static float easeInOut(float time, float change, float duration) {
        float progress = time / (duration / 2.0f);
        float halfChange = change / 2.0f;
        if (progress < 1.0f) {
            return halfChange * progress * progress * progress + 0.0f;
        }
        float shifted = progress - 2.0f;
        return (shifted * shifted * shifted + 2.0f) * halfChange + 0.0f;
    }

    @Override // app.analytics.ValueSupplier
    public Object get() {
        return zzqa.zza();
    }
}
