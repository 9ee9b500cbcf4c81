package app.auth.data;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.TokenResponse;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Updates the current user on token results and signs out on user errors.
 */
public final class AuthCallbackHandler
        implements internal.TokenCallback, authinternal.ResultListener {
    public final FirebaseAuth auth;

    public AuthCallbackHandler(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onResult(TokenResponse tokenResponse, FirebaseUser user) {
        FirebaseAuth auth2 = this.auth;
        FirebaseAuth.updateCurrentUser(auth2, user, tokenResponse, true, true);
    }

    @Override
    public final void onFailure(Status status) {
        // Sign out on these user error codes.
        int statusCode = status.statusCode;
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.signOut();
        }
    }
}
