/*
 * Wraps a Bundle as a safe parcelable whose CREATOR is a CrashLogUtils instance.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import db.SafeParcelWriter;
import parcel.AbstractSafeParcelable;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new CrashLogUtils();
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle1) {
        bundle = bundle1;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the safe-parcel object header id
        i = SafeParcelWriter.q(20293, parcel);
        // The bundle goes in as field 1, and the position returned by the opening call is passed
        // to the closing call on the next line.
        SafeParcelWriter.c(parcel, 1, bundle, false);
        SafeParcelWriter.r(i, parcel);
    }

}
