/*
 * Deletes a Drive file by first requesting Drive authorization through GoogleBackupHelper.
 * AuthorizationCallback then hands the resulting Drive service, or null, to a CallbackAdapter
 * holding the file ID and the Boolean callback. If starting that request throws, the failure is
 * reported to CrashReporter under the phase "delete_drive_file_outer", and the callback receives
 * false.
 */
package app.backup2;

import cm.CallbackAdapter;
import utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ph.CrashReporter;

public final class DeleteDriveFileTask implements Function0 {
    public final GoogleBackupHelper helper;
    public final String fileId;
    public final BooleanCallbackAdapter callback;

    public DeleteDriveFileTask(GoogleBackupHelper googleBackupHelper, String str, BooleanCallbackAdapter booleanCallbackAdapter) {
        this.helper = googleBackupHelper;
        this.fileId = str;
        this.callback = booleanCallbackAdapter;
    }

    public final Object invoke() {
        GoogleBackupHelper googleBackupHelper = this.helper;
        String str = this.fileId;
        BooleanCallbackAdapter booleanCallbackAdapter = this.callback;
        try {
            CallbackAdapter callbackAdapter = new CallbackAdapter(1, booleanCallbackAdapter, str);
            // Only this synchronous request start is guarded; exceptions raised later inside the
            // authorization flow never reach this catch.
            googleBackupHelper.requestDriveScope(new AuthorizationCallback(googleBackupHelper, callbackAdapter));
        } catch (Exception e) {
            ju.w_2 map = ju.w_2.a;

            // Reporting errors are swallowed so that a crash-reporter failure cannot stop the
            // false result below from being delivered.
            try {
                CrashReporter instance = CrashReporter.getInstance();
                instance.log("backup_restore_exception:" + "delete_drive_file_outer");
                instance.setCustomKey("backup_restore_phase", "delete_drive_file_outer");
                BackupLogger.setAttributes(instance, map);
                instance.recordException(e);
            } catch (Exception unused) {
            }
            ViewUtils.log("Unable to delete file with ID: " + str + ". Error: ");
            e.printStackTrace();
            // The caller is always told the deletion failed when the request could not be started.
            booleanCallbackAdapter.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
