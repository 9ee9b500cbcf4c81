/*
 * Coroutine body for the first-launch category timer. When resumed, it calls the activity's
 * onCategoryTimer once and completes with Unit without ever suspending. create builds a fresh
 * instance around the captured activity for each start, and invoke runs that new instance's body
 * straight away.
 */
package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity$startCategoryTimer$1$run$1", f = "FirstLaunchActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CategoryTimerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FirstLaunchActivity activity;

    // The arity of 2 matches Function2: the scope and the continuation passed to invoke.
    public CategoryTimerCoroutine(FirstLaunchActivity firstLaunchActivity, kotlin.coroutines.Continuation<? super CategoryTimerCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = firstLaunchActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance, so no continuation state is shared between runs. The
        // first argument, the scope, is not kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CategoryTimerCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryTimerCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in at resume is rethrown here, so onCategoryTimer is skipped in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        int classInit = FirstLaunchActivity.CLASS_INIT;
        // Runs on the dispatcher of the scope it was launched in. Launched from the lifecycle
        // scope, that is the main dispatcher, so the activity's views can be touched here.
        this.activity.onCategoryTimer();
        return kotlin.Unit.INSTANCE;
    }
}
