/*
 * Holds the suspension state of GoogleBackupHelper.clearSignInData, which needs no saved locals
 * beyond its label and result.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.GoogleDriveHelper", f = "GoogleDriveHelper.kt", l = {149}, m = "signOut", v = 2)
public final class SignOutContinuation extends ContinuationImpl {
    public final GoogleBackupHelper helper;
    public int label;
    public Object result;

    public SignOutContinuation(GoogleBackupHelper googleBackupHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = googleBackupHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, clearSignInData resumes from the stored label using the result
        // saved above.
        this.label |= Integer.MIN_VALUE;
        return this.helper.clearSignInData(this);
    }
}
