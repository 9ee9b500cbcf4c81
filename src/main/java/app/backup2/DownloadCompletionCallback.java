/*
 * Receives download progress as bytes done, total bytes and a done flag. It forwards an integer
 * percentage to a progress callback and resumes a waiting coroutine with the file's absolute path
 * once the download is done.
 */
package app.backup2;

import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DownloadCompletionCallback implements Function3 {
    public final Function1<Integer, Unit> onProgress;
    public final CancellableContinuation continuation;
    public final File file;

    public DownloadCompletionCallback(Function1 function1, CancellableContinuation resultContinuation, File file2) {
        this.onProgress = function1;
        this.continuation = resultContinuation;
        this.file = file2;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // The percentage is truncated toward zero: 512 of 2048 bytes gives 25. If the total is 0,
        // the double division yields NaN or Infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        this.onProgress.invoke(Integer.valueOf((int) ((((double) longValue) / ((double) longValue2)) * 100.0d)));
        // The continuation is resumed only on the done flag, so earlier calls only report
        // progress.
        if (booleanValue) {
            String absolutePath = this.file.getAbsolutePath();
            this.continuation.resumeWith(absolutePath);
        }
        return Unit.INSTANCE;
    }
}
