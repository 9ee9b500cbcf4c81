/*
 * Credential holding a non-empty token and secret under the "twitter.com" provider id; parcels
 * carry the token as field 1 and the secret as field 2.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Auth credential implementation for Twitter sign in.</p>
 *
 */
public final class TwitterCredential
        extends AuthCredential {

    public static final Parcelable.Creator<TwitterCredential> CREATOR =
            new TwitterCredentialCreator();

    /**
     * The Twitter Auth token.
     */
    public final String token;

    /**
     * The Twitter Auth token secret.
     */
    public final String secret;

    public TwitterCredential(String token, String secret) {
        // The token is checked first, so with both values empty the token check is the one that
        // throws; a bad secret throws after the token is assigned, but the object is never
        // returned.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
        this.token = token;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(secret);
        this.secret = secret;
    }

    @Override
    public final String getProviderId() {
        return "twitter.com";
    }

    @Override
    public final AuthCredential copy() {
        // The copy reruns both checks, which pass because the same values already passed them.
        return new TwitterCredential(this.token, this.secret);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = parcelio.ParcelWriter.beginHeader(20293, out);
        parcelio.ParcelWriter.writeString(out, 1, this.token, false);
        parcelio.ParcelWriter.writeString(out, 2, this.secret, false);
        parcelio.ParcelWriter.finishHeader(header, out);
    }
}
