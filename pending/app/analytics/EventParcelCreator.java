/*
 * Rebuilds a ConditionalProperty from a parcel written in the safe-parcel format, and makes typed
 * arrays for it. Fields are read by id in any order until the end position, so absent fields keep
 * their defaults: 0 for the int and the long, null for the rest.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataPosition;
        String str = null;
        String str2 = null;
        String str3 = null;
        Float f = null;
        Long l = null;
        Double d = null;
        int N = SafeParcelReader.w(parcel);
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < N) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; ids 1 to 8 follow
            // the constructor's argument order, and any other id is skipped through v.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.q(readInt, parcel);
                    break;
                case 2:
                    str = SafeParcelReader.f(readInt, parcel);
                    break;
                case 3:
                    j = SafeParcelReader.s(readInt, parcel);
                    break;
                case 4:
                    l = SafeParcelReader.t(readInt, parcel);
                    break;
                case 5:
                    dataPosition = SafeParcelReader.u(readInt, parcel);
                    // A size of 0 marks a null float; any other size is passed with 4 to y before
                    // four bytes are read as a float.
                    if (dataPosition != 0) {
                        SafeParcelReader.y(parcel, dataPosition, 4);
                        f = parcel.readFloat();
                        break;
                    }
                    f = null;
                    break;
                case 6:
                    str2 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 7:
                    str3 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 8:
                    d = SafeParcelReader.n(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.v(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(N, parcel);
        return new ConditionalProperty(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConditionalProperty[i];
    }
}
