/*
 * Holds the resume state of the suspending getOgFileName call in ActAudioTrimmer, in the form
 * Kotlin coroutines use.
 */
package app.trimmer;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenvovo.phoneapp.ui.activities.trimmer.ActAudioTrimmer", f = "ActAudioTrimmer.kt", l = {823}, m = "getOgFileName", v = 2)
public final class OgFileNameContinuation extends ContinuationImpl {
    public int i;
    public Object result;
    public final ActAudioTrimmer trimmer;
    public OgFileNameContinuation(ActAudioTrimmer trimmer, ContinuationImpl continuation) {
        super(continuation);
        this.trimmer = trimmer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of i marks this object as a resumption, so the re-entered
        // getOgFileName continues from its saved point using result rather than starting fresh.
        this.i |= Integer.MIN_VALUE;
        return ActAudioTrimmer.getOgFileName(trimmer, this);
    }
}
