/*
 * Rebuilds a PhoneAuthCredential from a safe parcel by collecting strings from fields 1, 2, 4 and
 * 6 and a boolean from field 5, then calling the constructor.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProfileCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        String profile = null;
        String displayName = null;
        String photoUrl = null;
        String result = null;
        boolean isNewUser = false;
        // questions holds the end position from the object header, and the loop reads until the
        // parcel reaches it.
        int questions = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < questions) {
            int header = in.readInt();
            switch ((char) header) {
                case 1:
                    profile = SafeParcelReader.createString(header, in);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(header, in);
                    break;
                // Field 3 has no case and falls to default, where it is skipped like any unknown
                // id.
                case 4:
                    photoUrl = SafeParcelReader.createString(header, in);
                    break;
                case 5:
                    isNewUser = SafeParcelReader.readBoolean(header, in);
                    break;
                case 6:
                    result = SafeParcelReader.createString(header, in);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, in);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(questions, in);
        // Arguments go in the order fields 1, 2, 4, 6, 5; absent strings stay null, and an absent
        // field 5 gives false.
        return new PhoneAuthCredential(profile, displayName, photoUrl, result, isNewUser);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }
}
