/*
 * Rebuilds a ParcelableValue from a parcel by reading field headers until the end position from
 * the opening read call, routing ids 1, 2 and 3 to name, timestamp and value and handing any other
 * id to SafeParcelReader.v.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueCreator implements Parcelable.Creator {
    public ValueCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        String s = null;
        int i = SafeParcelReader.w(parcel);
        // These defaults survive when a field is absent, so a parcel without field 2 yields
        // timestamp 0.
        long l = 0L;
        int j = 0;
        do {
            if(parcel.dataPosition() >= i)
                break;
            int k = parcel.readInt();
            // The low 16 bits of the field header hold the field id
            switch((char) k) {
            case 1: // '\001'
                s = SafeParcelReader.f(k, parcel);
                break;

            case 2: // '\002'
                l = SafeParcelReader.s(k, parcel);
                break;

            case 3: // '\003'
                j = SafeParcelReader.q(k, parcel);
                break;

            default:
                SafeParcelReader.v(k, parcel);
                break;
            }
        } while(true);
        SafeParcelReader.k(i, parcel);
        return new ParcelableValue(s, l, j);
    }

    /**
     * Array factory required by Parcelable.Creator, typed as ParcelableValue[].
     */
    public final Object[] newArray(int i) {
        return new ParcelableValue[i];
    }
}
