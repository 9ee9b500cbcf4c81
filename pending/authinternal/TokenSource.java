/*
 * Contract exposing a user id, a RequestData task per fetch, and listener registration.
 */
package authinternal;

import app.auth.data.RequestData;
import com.google.android.gms.tasks.Task;

public interface TokenSource {
    String getUserId();

    Task<RequestData> fetchIdToken(boolean forceRefresh);

    void addIdTokenListener(mi.d_2 listener);
}
