/*
 * Rebuilds an EnrolledFactor from a safe parcel, reading fields 1, 2 and 3 as credential id, name
 * and display name, in line with EnrolledFactor.writeToParcel.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserInfoCreator
        implements Parcelable.Creator {
    /**
     * {@inheritDoc}
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the field id from the header's low 16 bits; the nested checks route
            // ids 1 to 3 and skip the rest.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        str3 = SafeParcelReader.createString(header, parcel);
                    }
                } else {
                    str2 = SafeParcelReader.createString(header, parcel);
                }
            } else {
                str = SafeParcelReader.createString(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        // Fields absent from the parcel reach the constructor as null, and the constructor accepts
        // them without checks.
        return new EnrolledFactor(str, str2, str3);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object[] newArray(int size) {
        return new EnrolledFactor[size];
    }
}
