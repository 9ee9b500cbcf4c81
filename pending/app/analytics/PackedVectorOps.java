/*
 * Supplies zzok.zzb() through ValueSupplier, and holds static helpers for two-float vectors packed
 * into a long plus two helpers on the double bit layout. Vector helpers unpack x and y with getX
 * and getY, do the arithmetic in float, and repack with Vector.pack; transform unpacks the long
 * from Transform.apply with the same shifts. doubleToMantissaBits passes isNormal of its input to
 * a check before extracting bits.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzok;

import geometry.Vector;
import graphics.Transform;

/**
 * Operations on two floats packed into one long, x in the high 32 bits and y in the low 32 bits.
 */
public final class PackedVectorOps implements ValueSupplier {
    @Override
    public Object get() {
        return zzok.zzb();
    }

    public static final float getX(long j) {
        // The arithmetic shift brings the high word down and the int cast drops the rest; for
        // 0x3F80000040000000L this gives 1.0f, and getY gives 2.0f.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 0xffffffffL));
    }

    public static final long plus(long j, long j1) {
        float x = getX(j);
        float f = getX(j1) + x;
        float y = getY(j);
        return Vector.pack(f, getY(j1) + y);
    }

    public static final long minus(long j, long j1) {
        return Vector.pack(getX(j) - getX(j1), getY(j) - getY(j1));
    }

    public static final long times(long j, float f) {
        return Vector.pack(getX(j) * f, getY(j) * f);
    }

    public static final long divide(long j, float f) {
        return Vector.pack(getX(j) / f, getY(j) / f);
    }

    public static final float dot(long j, long j1) {
        float x = getX(j);
        float f = getX(j1) * x;
        float y = getY(j);
        return getY(j1) * y + f;
    }

    public static final long normalize(long j) {
        float x = getX(j);
        float f = getX(j) * x;
        float y = getY(j);
        // Euclidean length; for (3, 4) it is 5, so the result is (0.6, 0.8).
        float length = (float) Math.sqrt(getY(j) * y + f);
        // The negated test rejects both a zero length and NaN.
        if (!(length > 0.0F)) {
            throw new IllegalArgumentException("Can't get the direction of a 0-length vector");
        }
        return divide(j, length);
    }

    public static final long transform(long j, Transform transform) {
        long l = transform.apply(getX(j), getY(j));
        return Vector.pack(Float.intBitsToFloat((int) (l >> 32)), Float.intBitsToFloat((int) (l & 0xffffffffL)));
    }

    public static boolean isNormal(double d) {
        // Math.getExponent returns 1024 only for infinity and NaN, so only those give false; zero
        // and subnormals, whose exponent is -1023, pass.
        return Math.getExponent(d) <= 1023;
    }

    public static long doubleToMantissaBits(double d) {
        androidx.lifecycle.x_2.f(isNormal(d), "not a normal value");
        int exponent = Math.getExponent(d);
        // The mask keeps the 52 stored fraction bits.
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        // Subnormal values have no implicit leading bit
        if (exponent == -1023) {
            // The shift keeps d equal to result × 2^(exponent − 52) here as well; Double.MIN_VALUE
            // has fraction 1 and yields 2, and zero yields 0.
            return bits << 1;
        }
        // Normal values get the implicit bit 52 added; 1.0 has a zero fraction and yields 2^52.
        return bits | 0x10000000000000L;
    }

}
