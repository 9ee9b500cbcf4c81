/*
 * Stores the suspension state of BackupManager.performBackup, which the annotation records with
 * two suspension points.
 */
package app.backup2;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.BackupHelper", f = "BackupHelper.kt", l = {74, 572}, m = "createBackupFile", v = 2)
public final class CreateBackupFileContinuation extends ContinuationImpl {
    // The files list, callback and ID set keep performBackup's working values across a suspension,
    // so they survive until resumption.
    public List files;
    public Function1 callback;
    public Set ids;
    public int label;
    public final BackupManager backupHelper;
    public Object result;

    public CreateBackupFileContinuation(BackupManager backupHelper, ContinuationImpl continuation) {
        super(continuation);
        this.backupHelper = backupHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells performBackup that this continuation is being resumed, not freshly
        // created.
        this.label |= Integer.MIN_VALUE;
        return this.backupHelper.performBackup(null, this);
    }
}
