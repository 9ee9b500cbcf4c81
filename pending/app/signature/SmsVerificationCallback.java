/*
 * Kotlin callback that casts its argument to Void, reads SmsVerificationFirebase.ZERO and returns
 * Unit.INSTANCE.
 */
package app.signature;

import com.zenvovo.phoneapp.modules.verification.SmsVerificationFirebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmsVerificationCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Void result = (Void) obj;
        int zero = SmsVerificationFirebase.ZERO;
        return Unit.INSTANCE;
    }
}
