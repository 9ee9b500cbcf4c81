/*
 * Rebuilds a GoogleCredential from a safe parcel: fields 1 and 2 are read as strings and passed to
 * the constructor in that order, and any other field id is skipped.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; a header
            // of 0x00080002 gives id 2.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                } else {
                    str2 = SafeParcelReader.createString(readInt, parcel);
                }
            } else {
                str = SafeParcelReader.createString(readInt, parcel);
            }
        }
        // Checks that reading stopped exactly at the end the object header reported.
        SafeParcelReader.ensureAtEnd(end, parcel);
        return new GoogleCredential(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleCredential[i];
    }
}
