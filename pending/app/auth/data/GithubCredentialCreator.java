/*
 * Reads a GithubCredential from a safe parcel, taking field 1 as the token and skipping all other
 * ids.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GithubCredentialCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String extras = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char field = (char) header;
            if (field != 1) {
                SafeParcelReader.skipUnknownField(header, in);
            } else {
                extras = SafeParcelReader.createString(header, in);
            }
        }
        SafeParcelReader.ensureAtEnd(end, in);
        // If field 1 never appeared, the token is still null and the constructor's non-empty check
        // throws.
        return new GithubCredential(extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GithubCredential[size];
    }
}
