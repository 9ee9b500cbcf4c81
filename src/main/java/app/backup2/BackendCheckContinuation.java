/*
 * Holds the suspended state of BackupSettingsRepo.backendCheck so the call can continue after a
 * suspension.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.JoltPurchaseHelper", f = "JoltPurchaseHelper.kt", l = {276}, m = "backendCheck", v = 2)
public final class BackendCheckContinuation extends ContinuationImpl {
    public final BackupSettingsRepo joltHelper;
    public int label;
    public Object result;

    public BackendCheckContinuation(BackupSettingsRepo backupSettingsRepo, ContinuationImpl continuation) {
        super(continuation);
        this.joltHelper = backupSettingsRepo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed, so backendCheck continues from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is passed on resumption; the result, or a suspension marker,
        // goes back to the coroutine machinery.
        return this.joltHelper.backendCheck(null, this);
    }
}
