/*
 * Keeps GoogleBackupHelper.handleCredential's state between its suspension points: the callback,
 * the signed-in flag and the ApiResponse.
 */
package app.backup2;

import com.zenvovo.phoneapp.data.model.ApiResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvovo.phoneapp.utils.jolthelpers.GoogleDriveHelper", f = "GoogleDriveHelper.kt", l = {107, 114, 124, 129, 135, 142}, m = "handleSignIn", v = 2)
public final class HandleSignInContinuation extends ContinuationImpl {
    public Function2 callback;
    public final GoogleBackupHelper helper;
    public boolean signedIn;
    public int label;
    public ApiResponse response;
    public Object result;

    public HandleSignInContinuation(GoogleBackupHelper googleBackupHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = googleBackupHelper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so handleCredential continues at the stored label and
        // reuses the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.helper.handleCredential(null, false, null, this);
    }
}
