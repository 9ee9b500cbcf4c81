/*
 * Starts listing the app's hidden Drive files. It requests Drive authorization, and
 * AuthorizationCallback passes the service to a listing ListFilesOrDismissCallback. If starting
 * the request throws, it records the exception to Firebase Crashlytics under the phase
 * "list_app_data_outer" and calls the callback with null.
 */
package app.backup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ListAppDataTask implements Function0 {
    public final GoogleBackupHelper helper;
    public final Function1 callback;

    public ListAppDataTask(GoogleBackupHelper googleBackupHelper, Function1 function1) {
        this.helper = googleBackupHelper;
        this.callback = function1;
    }

    public final Object invoke() {
        GoogleBackupHelper googleBackupHelper = this.helper;
        Function1 function1 = this.callback;
        try {
            // Mode 0 selects the file-listing branch, which calls this callback with a FileList or
            // null.
            ListFilesOrDismissCallback listFilesOrDismissCallback = new ListFilesOrDismissCallback(function1, 0);
            googleBackupHelper.requestDriveScope(new AuthorizationCallback(googleBackupHelper, listFilesOrDismissCallback));
        } catch (Exception e) {
            // No extra attributes are attached for this phase, so an empty map is passed.
            java.util.Map<String, Object> map = java.util.Collections.emptyMap();

            // Crashlytics errors are ignored, so the null result below is still delivered.
            try {
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                instance.log("backup_restore_exception:" + "list_app_data_outer");
                instance.setCustomKey("backup_restore_phase", "list_app_data_outer");
                BackupLogger.setAttributes(instance, map);
                instance.recordException(e);
            } catch (Exception unused) {
            }
            e.printStackTrace();
            // The callback receives null both here and when no Drive service is available, so
            // callers cannot tell the two apart.
            function1.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
