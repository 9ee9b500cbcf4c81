/*
 * Adapts a DriveBackupResultHandler to a Kotlin one-argument function, so code expecting a
 * Function1 can deliver a Boolean result to the handler.
 */
package app.backup2;

import app.backup.DriveBackupResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final DriveBackupResultHandler callback;

    public BooleanCallbackAdapter(DriveBackupResultHandler driveBackupResultHandler) {
        this.callback = driveBackupResultHandler;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxing here makes a null argument throw NullPointerException before the handler is
        // called.
        bool.booleanValue();
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
