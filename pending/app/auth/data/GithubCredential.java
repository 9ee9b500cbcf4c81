/*
 * Credential wrapping one non-empty token under the "github.com" provider id;
 * GithubCredentialCreator reads back the token that is written here as field 1.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Auth credential implementation for Github IdP. */
public final class GithubCredential
        extends AuthCredential {

    public static final Parcelable.Creator<GithubCredential> CREATOR =
            new GithubCredentialCreator();

    public final String token;

    public GithubCredential(String token) {
        // Null or empty tokens are rejected, so every instance, including one read from a parcel,
        // holds a non-empty token.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
        this.token = token;
    }

    @Override
    public final String getProviderId() {
        return "github.com";
    }

    @Override
    public final AuthCredential copy() {
        // Rebuilding through the constructor applies the same check to the copy.
        return new GithubCredential(this.token);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = parcelio.ParcelWriter.beginHeader(20293, out);
        parcelio.ParcelWriter.writeString(out, 1, this.token, false);
        parcelio.ParcelWriter.finishHeader(header, out);
    }
}
