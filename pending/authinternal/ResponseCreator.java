package authinternal;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.data.AuthCredential2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.w(parcel);
        ProviderInfo providerInfo = null;
        ProviderExtras providerExtras = null;
        AuthCredential2 credential = null;
        while (parcel.dataPosition() < t) {
            int u = parcel.readInt();
            switch ((char) u) {
                case '\u0001':
                    providerInfo =
                            SafeParcelReader.e(
                                    parcel, u, ProviderInfo.CREATOR);
                    break;
                case '\u0002':
                    providerExtras =
                            SafeParcelReader.e(
                                    parcel, u, ProviderExtras.CREATOR);
                    break;
                case '\u0003':
                    credential =
                            SafeParcelReader.e(parcel, u,
                                    AuthCredential2.CREATOR);
                    break;
                default:
                    SafeParcelReader.v(u, parcel);
                    break;
            }
        }
        SafeParcelReader.k(t, parcel);
        AuthResponse response = new AuthResponse();
        response.providerInfo = providerInfo;
        response.providerExtras = providerExtras;
        response.credential = credential;
        return response;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthResponse[i];
    }
}
