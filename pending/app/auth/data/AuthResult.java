/*
 * Safe-parcelable result contract with three getters returning ProviderExtras, AuthCredential2 and
 * ProviderInfo values.
 */
package app.auth.data;

import authinternal.ProviderExtras;
import authinternal.ProviderInfo;

public interface AuthResult
        extends parcelable.SafeParcel {
    ProviderExtras getCredential();

    AuthCredential2 getAdditionalUserInfo();

    ProviderInfo getInternalToken();
}
