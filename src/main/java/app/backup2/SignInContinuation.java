/*
 * Saves GoogleBackupHelper.fetchCredential's callback, interactive flag and label when the call
 * suspends, so it can resume at the right step.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.GoogleDriveHelper", f = "GoogleDriveHelper.kt", l = {68, 72, 77, 83}, m = "signIn", v = 2)
public final class SignInContinuation extends ContinuationImpl {
    public Function2 callback;
    public final GoogleBackupHelper helper;
    public boolean interactive;
    public int label;
    public Object result;

    public SignInContinuation(GoogleBackupHelper googleBackupHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = googleBackupHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the label with the sign bit makes fetchCredential treat this as a resumption and
        // skip creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.helper.fetchCredential(null, false, null, this);
    }
}
