/*
 * Credential wrapping one non-empty token under the "facebook.com" provider id; copies are rebuilt
 * through the constructor, and parcels carry the token as field 1.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Auth credential implementation for Facebook IdP. */
public final class FacebookCredential
        extends AuthCredential {

    public static final Parcelable.Creator<FacebookCredential> CREATOR =
            new FacebookCredentialCreator();

    public final String token;

    public FacebookCredential(String token) {
        // An empty or null token fails here, before the field is set.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
        this.token = token;
    }

    @Override
    public final String getProviderId() {
        return "facebook.com";
    }

    @Override
    public final AuthCredential copy() {
        // The copy shares the same immutable token string.
        return new FacebookCredential(this.token);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = parcelio.ParcelWriter.beginHeader(20293, out);
        parcelio.ParcelWriter.writeString(out, 1, this.token, false);
        parcelio.ParcelWriter.finishHeader(header, out);
    }
}
