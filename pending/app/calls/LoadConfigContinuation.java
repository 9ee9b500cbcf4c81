/*
 * Holds the suspended state of CallConfigLoader.loadConfig: the saved call, number, state label
 * and last result. Resuming it re-enters loadConfig with this same object.
 */
package app.calls;

import android.telecom.Call;

import continuations.ContinuationImpl;
import continuations.CoroutineDebugMetadata;

@CoroutineDebugMetadata(c = "com.zenvovo.phoneapp.modules.dialer.utils.helpers.ObretiaHelper", f = "ObretiaHelper.kt", l = {95}, m = "getCallConfig", v = 2)
public final class LoadConfigContinuation extends ContinuationImpl {
    public Call call;
    public String number;
    public int label;
    public Object result;
    public final CallConfigLoader loader;

    public LoadConfigContinuation(CallConfigLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadConfig that this object is a resumption of its own state
        // machine rather than a fresh caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return loader.loadConfig(null, this);
    }
}
