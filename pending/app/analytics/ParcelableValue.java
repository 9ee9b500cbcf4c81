/*
 * Parcelable record of a name, a long timestamp and an int value, rebuilt on the reading side by
 * its ValueCreator.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import db.SafeParcelWriter;
import parcel.AbstractSafeParcelable;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ValueCreator();
    public final String name;
    public final long timestamp;
    public final int value;

    public ParcelableValue(String s, long l, int i) {
        name = s;
        timestamp = l;
        value = i;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the safe-parcel object header id
        i = SafeParcelWriter.q(20293, parcel);
        // Field ids 1, 2 and 3 must stay in step with the cases in ValueCreator.createFromParcel,
        // or those fields come back as null or 0.
        SafeParcelWriter.k(parcel, 1, name, false);
        SafeParcelWriter.p(parcel, 2, 8);
        parcel.writeLong(timestamp);
        SafeParcelWriter.p(parcel, 3, 4);
        parcel.writeInt(value);
        SafeParcelWriter.r(i, parcel);
    }

}
