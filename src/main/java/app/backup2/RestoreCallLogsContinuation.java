/*
 * Keeps BackupManager.addDeletedCallLogs's suspended state, including the call-log entries list,
 * between its two suspension points.
 */
package app.backup2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.BackupHelper", f = "BackupHelper.kt", l = {389, 413}, m = "restoreDeletedCallLogsWithDedupe", v = 2)
public final class RestoreCallLogsContinuation extends ContinuationImpl {
    public List entries;
    public int label;
    public final BackupManager backupHelper;
    public Object result;

    public RestoreCallLogsContinuation(BackupManager backupHelper, ContinuationImpl continuation) {
        super(continuation);
        this.backupHelper = backupHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals resumption, so addDeletedCallLogs restores the entries and
        // continues instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.backupHelper.addDeletedCallLogs(null, this);
    }
}
