/*
 * Safe-parcelable bundle of sign-in tokens, ids, flags and a version. The full constructor takes
 * all eleven values, and the second constructor takes a subset from the nested Builder.
 * writeToParcel emits eleven numbered fields that SignInInfoCreator reads back into the full
 * constructor in the same order.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInInfo extends parcelable.AbstractSafeParcel {
    public static final Parcelable.Creator<SignInInfo> CREATOR = new SignInInfoCreator();
    public final String idToken;
    public final String accessToken;
    public final String secret;
    public final String refreshToken;
    public final boolean isNewUser;
    public final String providerId;
    public final boolean isVerified;
    /**
     * sessionToken and version are the only non-final fields, so they can be set after
     * construction and are parceled with their current values.
     */
    public String sessionToken;
    public final String pendingToken;
    public final String tenantId;
    public int version;

    public SignInInfo(String idToken,
                      String accessToken,
                      String secret,
                      String providerId,
                      boolean isNewUser,
                      String refreshToken,
                      boolean isVerified,
                      String sessionToken,
                      int version,
                      String pendingToken,
                      String tenantId) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
        this.providerId = providerId;
        this.isNewUser = isNewUser;
        this.refreshToken = refreshToken;
        this.isVerified = isVerified;
        this.sessionToken = sessionToken;
        this.version = version;
        this.pendingToken = pendingToken;
        this.tenantId = tenantId;
    }

    /**
     * Takes idToken, accessToken, isNewUser, refreshToken and isVerified from the builder and sets
     * secret, pendingToken and tenantId to null; sessionToken and version keep their defaults,
     * null and 0.
     */
    public SignInInfo(Builder builder) {
        this.idToken = builder.idToken;
        this.accessToken = builder.accessToken;
        this.secret = null;
        this.providerId = builder.secret;
        this.isNewUser = builder.isNewUser;
        this.refreshToken = builder.refreshToken;
        this.isVerified = builder.isVerified;
        this.pendingToken = null;
        this.tenantId = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field number matches a case in SignInInfoCreator, from 1 for idToken through 11 for
        // tenantId; 5 and 7 are the booleans and 9 is the version.
        int header = parcelio.ParcelWriter.beginHeader(20293, parcel);
        parcelio.ParcelWriter.writeString(parcel, 1, this.idToken, false);
        parcelio.ParcelWriter.writeString(parcel, 2, this.accessToken, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.secret, false);
        parcelio.ParcelWriter.writeString(parcel, 4, this.providerId, false);
        // Booleans and the int version use one form: a header declaring 4 bytes, then writeInt,
        // with true written as 1 and false as 0.
        parcelio.ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(isNewUser ? 1 : 0);
        parcelio.ParcelWriter.writeString(parcel, 6, this.refreshToken, false);
        parcelio.ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(isVerified ? 1 : 0);
        parcelio.ParcelWriter.writeString(parcel, 8, this.sessionToken, false);
        int i = this.version;
        parcelio.ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(i);
        parcelio.ParcelWriter.writeString(parcel, 10, this.pendingToken, false);
        parcelio.ParcelWriter.writeString(parcel, 11, this.tenantId, false);
        parcelio.ParcelWriter.finishHeader(header, parcel);
    }

    /**
     * Mutable holder for the Builder constructor; isVerified starts false, and the other fields
     * start as null or false by default.
     */
    public static final class Builder {
        public String idToken;
        public String accessToken;
        public String secret;
        public String refreshToken;
        public boolean isNewUser;
        public boolean isVerified = false;
    }
}
