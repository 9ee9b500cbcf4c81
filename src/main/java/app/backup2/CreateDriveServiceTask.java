/*
 * Builds an authenticated Google Drive client from an authorization result and passes it to a
 * callback, or passes null when authorization was not granted. It runs as a background task
 * created by AuthorizationCallback. The access token from the result is set on a GoogleCredential.
 * That credential configures a Drive.Builder using a new HTTP transport, the Gson JSON factory,
 * the app_name string resource and a root URL.
 */
package app.backup2;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import auth.AuthResult;
import androidx.preference.PreferenceManager;

public final class CreateDriveServiceTask implements Function0 {
    public final boolean authorized;
    public final AuthResult grant;
    public final Function1 callback;
    public final GoogleBackupHelper helper;

    public CreateDriveServiceTask(boolean z, AuthResult authResult, Function1 function1, GoogleBackupHelper googleBackupHelper) {
        this.authorized = z;
        this.grant = authResult;
        this.callback = function1;
        this.helper = googleBackupHelper;
    }

    public final Object invoke() {
        boolean z = this.authorized;
        Function1 function1 = this.callback;
        // A false authorization flag short-circuits to a null callback, without reading the
        // result.
        if (!z) {
            function1.invoke(null);
            return Unit.INSTANCE;
        }
        AuthResult authResult = this.grant;
        String str = authResult.getResult().getAccessToken();
        ViewUtils.log("Granted Scopes - " + authResult.getResult().getGrantedScopes());
        // Only a transport and JSON factory are configured, so the credential carries just the
        // access token set next.
        GoogleCredential build = new GoogleCredential.Builder().setTransport(new NetHttpTransport()).setJsonFactory(GsonFactory.getDefaultInstance()).build();
        build.setAccessToken(str);
        // The root URL can be overridden through the drive_root_url key in default shared
        // preferences, and falls back to Drive.DEFAULT_ROOT_URL.
        function1.invoke(new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), build).setApplicationName(this.helper.getContext().getString(com.zenvovo.phoneapp.R.string.app_name)).setRootUrl(PreferenceManager.getDefaultSharedPreferences(this.helper.getContext()).getString("drive_root_url", Drive.DEFAULT_ROOT_URL)).build());
        return Unit.INSTANCE;
    }
}
