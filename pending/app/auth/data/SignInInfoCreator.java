/*
 * Reads a SignInInfo from a safe parcel, gathering up to eleven numbered fields in any order and
 * passing them to the eleven-argument constructor.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInInfoCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position the object header reports; the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields absent from the parcel: version 0, strings null and both booleans
        // false.
        int version = 0;
        String switches = null;
        String ad_unit_id = null;
        String ad_network_class_name = null;
        String fragment = null;
        String continue_ = null;
        String data = null;
        String method = null;
        String callback = null;
        boolean isNewUser = false;
        boolean zone = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00040005 selects case 5.
            switch ((char) header) {
                case 1:
                    switches = SafeParcelReader.createString(header, parcel);
                    break;
                case 2:
                    ad_unit_id = SafeParcelReader.createString(header, parcel);
                    break;
                case 3:
                    ad_network_class_name = SafeParcelReader.createString(header, parcel);
                    break;
                case 4:
                    fragment = SafeParcelReader.createString(header, parcel);
                    break;
                case 5:
                    isNewUser = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 6:
                    continue_ = SafeParcelReader.createString(header, parcel);
                    break;
                case 7:
                    zone = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 8:
                    data = SafeParcelReader.createString(header, parcel);
                    break;
                case 9:
                    version = SafeParcelReader.readInt(header, parcel);
                    break;
                case 10:
                    method = SafeParcelReader.createString(header, parcel);
                    break;
                case 11:
                    callback = SafeParcelReader.createString(header, parcel);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still reads.
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Checks after the loop that the last field ended exactly at end rather than past it.
        SafeParcelReader.ensureAtEnd(end, parcel);
        // Argument order follows field numbers 1 to 11, matching SignInInfo.writeToParcel; for
        // example, field 4 becomes providerId and field 9 becomes version.
        return new SignInInfo(
                switches,
                ad_unit_id,
                ad_network_class_name,
                fragment,
                isNewUser,
                continue_,
                zone,
                data,
                version,
                method,
                callback
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInInfo[size];
    }
}
