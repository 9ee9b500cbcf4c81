/*
 * Email-based credential that requires a non-empty email plus a password or an email link, reports
 * the "password" provider in both cases, copies itself field by field and writes five safe-parcel
 * fields. It also holds a static check that parses a provider string as a PasswordPolicy and tests
 * its mapped requirement.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.internal.auth.FixedMap;

/**
 * <p>Auth credential implementation for email/password based auth methods.</p>
 *
 */

public final class EmailCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailCredential> CREATOR = new EmailCredentialCreator();
    public final String email;
    public final String password;
    public final String emailLink;
    /**
     * tenantId and requiresReauth are not final, so they can change after construction and are
     * parceled with whatever values they hold at write time.
     */
    public String tenantId;

    public boolean requiresReauth;

    public EmailCredential(
            String email,
            String password,
            String emailLink,
            String tenantId,
            boolean requiresReauth) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
        this.email = email;
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(emailLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a"
                    + " password or emailLink.");
        }
        this.password = password;
        this.emailLink = emailLink;
        this.tenantId = tenantId;
        this.requiresReauth = requiresReauth;
    }

    /**
     * Returns false for a null or empty provider or when PasswordPolicy construction throws
     * IllegalArgumentException; otherwise the policy's requirement is looked up in requirementMap,
     * defaulting to 3 when absent, and only a mapped value of 4 gives true.
     */
    public static boolean isPasswordProvider(String provider) {
        if (!TextUtils.isEmpty(provider)) {
            FixedMap<String, Integer> requirementMap = PasswordPolicy.requirementMap;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(provider);
            PasswordPolicy policy = null;
            try {
                policy = new PasswordPolicy(provider);
            } catch (IllegalArgumentException ignored) {}
            if (policy != null) {
                int value = 3;
                if (PasswordPolicy.requirementMap.containsKey(policy.requirement)) {
                    value = PasswordPolicy.requirementMap.get(policy.requirement);
                }
                if (value == 4) return true;
            }
        }
        return false;
    }

    @Override
    public final String getProviderId() {
        return "password";
    }

    @Override
    public final AuthCredential copy() {
        // The copy goes through the constructor again, so it passes the same validation; the
        // string references are shared with this instance.
        EmailCredential emailCredential = new EmailCredential(this.email, this.password, this.emailLink, this.tenantId, this.requiresReauth);
        return emailCredential;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = parcelio.ParcelWriter.beginHeader(20293, parcel);
        parcelio.ParcelWriter.writeString(parcel, 1, this.email, false);
        parcelio.ParcelWriter.writeString(parcel, 2, this.password, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.emailLink, false);
        parcelio.ParcelWriter.writeString(parcel, 4, this.tenantId, false);
        boolean z = this.requiresReauth;
        // Booleans are written as a field header declaring 4 bytes, followed by 1 or 0.
        parcelio.ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(z ? 1 : 0);
        parcelio.ParcelWriter.finishHeader(header, parcel);
    }
}
