/*
 * Abstract user model that declares profile, provider, token, factor and metadata accessors for
 * subclasses to implement. Its one concrete method links a credential by looking up the
 * FirebaseAuth instance for the user's own app and delegating to it.
 */
package app.auth.data;

import android.net.Uri;

import com.google.android.gms.internal.auth.TokenResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import authinternal.ProviderInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseUser
        extends parcelable.AbstractSafeParcel
        implements ProviderData {

    public abstract String getDisplayName();

    public abstract String getDisplayPictureUrl();

    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract String getTenantId();

    public abstract List<? extends ProviderData> getProviderData();

    public abstract boolean isAnonymous();

    /**
     * The credential is null-checked before any FirebaseAuth lookup, so a null fails at once
     * instead of inside the link call; the returned task completes with the link's AuthResult.
     */
    public final Task<AuthResult> linkWithCredential(AuthCredential authCredential) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(authCredential);
        // The instance is resolved from getApp on every call rather than cached.
        return FirebaseAuth.getInstance(getApp()).linkUserWithCredential(this, authCredential);
    }

    public abstract appcore.AppInstance getApp();

    public abstract List<String> getSignInProviders();

    public abstract ProviderInfo withProviders(List authProviderData);

    public abstract void setTokenResponse(TokenResponse tokenResponse);

    public abstract ProviderInfo getTokenTask();

    public abstract void setEnrolledFactors(List<EnrolledFactor> enrolledFactors);

    public abstract TokenResponse getTokenResponse();

    public abstract void setAdditionalInfo(ArrayList arrayList);

    public abstract List<EnrolledFactor> getEnrolledFactors();

    public abstract String getUid2();

    public abstract usermeta.UserMetadata getMetadata();

    public abstract String getProviderId();
}
