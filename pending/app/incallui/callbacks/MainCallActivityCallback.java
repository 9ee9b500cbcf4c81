/*
 * An Invokable whose invoke reads MainCallActivity.DEFAULT_STATE and returns the shared
 * VoidResult.INSTANCE as its only result.
 */
package app.incallui.callbacks;

import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import functions.Invokable;
import kotlinstd.VoidResult;

public final class MainCallActivityCallback implements Invokable {

    @Override
    public final Object invoke() {
        int i = MainCallActivity.DEFAULT_STATE;
        return VoidResult.INSTANCE;
    }
}
