/*
 * One function class serving two unrelated callbacks, chosen by mode. Mode 0 receives a Drive
 * service, or null. It lists the files in the appDataFolder space, logs their names and IDs, and
 * hands the FileList, or null on failure, to the wrapped Function1. Any other mode treats its
 * target as a DialogFragment and makes it non-cancelable when invoked. The constructor stores the
 * target without type checks, so target and mode must agree, or the cast in invoke throws
 * ClassCastException.
 */
package app.backup2;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.Collection;

import utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ListFilesOrDismissCallback implements Function1 {
    /**
     * 0 means list app-data files; every other value means lock the dialog.
     */
    public final int mode;
    public final Object target;

    public ListFilesOrDismissCallback(Object object, int i) {
        this.mode = i;
        this.target = object;
    }

    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Drive drive = (Drive) obj;
                try {
                    // A null service means authorization did not produce a Drive client, and that
                    // is passed on as null.
                    if (drive == null) {
                        function1.invoke(null);
                    } else {
                        // The query asks for one page of at most 10 files, with only the named
                        // fields, plus nextPageToken for further pages.
                        FileList execute = drive.files().list().setSpaces("appDataFolder").setFields("nextPageToken, files(id, name,modifiedTime,createdTime,size)").setPageSize(Integer.valueOf(10)).execute();
                        Collection<File> files = execute.getFiles();
                        boolean z = true;
                        if (files != null) {
                            z = true ^ files.isEmpty();
                        }
                        if (z) {
                            for (File file : execute.getFiles()) {
                                ViewUtils.log("Found file : " + file.getName() + ", " + file.getId());
                            }
                        }
                        // The whole FileList is passed on even when it holds no files, so an empty
                        // result is not null.
                        function1.invoke(execute);
                    }
                } catch (Exception e) {
                    java.util.Map<String, Object> map = java.util.Collections.emptyMap();

                    try {
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        instance.log("backup_restore_exception:" + "list_app_data");
                        instance.setCustomKey("backup_restore_phase", "list_app_data");
                        BackupLogger.setAttributes(instance, map);
                        instance.recordException(e);
                    } catch (Exception unused) {
                    }
                    e.printStackTrace();
                    function1.invoke(null);
                }
                return Unit.INSTANCE;
            default:
                DialogFragment progressDialogFragment = (DialogFragment) this.target;
                DialogInterface dialogInterface = (DialogInterface) obj;
                // The dialog argument is ignored; only the fragment's cancelable flag changes.
                progressDialogFragment.setCancelable(false);
                return Unit.INSTANCE;
        }
    }
}
