/*
 * Gives each browser sign-in session its own private SharedPreferences file, named by appending
 * the session id to a fixed prefix. clearSession removes every key currently present in one
 * batched edit, which apply commits asynchronously.
 */
package authinternal;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSignInSessionStore {
    public static final BrowserSignInSessionStore instance = new BrowserSignInSessionStore();

    public static SharedPreferences getSessionStore(Context context, String sessionId) {
        return context.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore." + sessionId,
                Context.MODE_PRIVATE);
    }

    public static void clearSession(SharedPreferences sessionStore) {
        SharedPreferences.Editor sessionStoreEditor = sessionStore.edit();
        for (String k : sessionStore.getAll().keySet()) {
            sessionStoreEditor.remove(k);
        }
        sessionStoreEditor.apply();
    }
}
