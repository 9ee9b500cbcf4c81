/*
 * Receives the outcome of a Drive authorization request and decides whether a Drive service can be
 * built. Results that are missing or still need user resolution, or a stored DRIVE_AUTHORIZED flag
 * that is false, make it call the callback with null. Otherwise it hands the Boolean flag, the
 * result and the callback to CreateDriveServiceTask, which runs asynchronously.
 */
package app.backup2;

import utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import auth.AuthResult;

public final class AuthorizationCallback implements Function2<Boolean, AuthResult, Unit> {
    public final GoogleBackupHelper helper;
    public final Function1 callback;

    public AuthorizationCallback(GoogleBackupHelper googleBackupHelper, Function1 function1) {
        this.helper = googleBackupHelper;
        this.callback = function1;
    }

    public final Unit invoke(Boolean obj, AuthResult authResult) {
        boolean booleanValue = obj.booleanValue();
        Function1 function1 = this.callback;
        // A result that still needs a resolution step, such as a consent screen, cannot be used
        // yet, so it is treated like no result.
        if (authResult == null || (authResult.getResult() != null && authResult.getResult().hasResolution())) {
            function1.invoke(null);
        } else {
            GoogleBackupHelper googleBackupHelper = this.helper;
            // The preference defaults to false, so a device that has never stored it always gets
            // null.
            if (googleBackupHelper.getPreference().getSharedPreferences().getBoolean("DRIVE_AUTHORIZED", false)) {
                ViewUtils.runAsync(new CreateDriveServiceTask(booleanValue, authResult, function1, googleBackupHelper));
            } else {
                function1.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
