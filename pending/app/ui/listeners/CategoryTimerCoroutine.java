package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity;

@ou.e_2(c = "com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity$startCategoryTimer$1$run$1", f = "FirstLaunchActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CategoryTimerCoroutine extends ou.i_2 implements wu.p_2 {
    public final FirstLaunchActivity activity;

    public CategoryTimerCoroutine(FirstLaunchActivity firstLaunchActivity, mu.e_2<? super CategoryTimerCoroutine> continuation) {
        super(2, (mu.e_2) continuation);
        this.activity = firstLaunchActivity;
    }

    @Override
    public final mu.e_2<iu.w_2> create(Object obj, mu.e_2<?> continuation) {
        return (mu.e_2<iu.w_2>) (mu.e_2) new CategoryTimerCoroutine(this.activity, (mu.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryTimerCoroutine) (Object) create((hv.k0_2) obj, (mu.e_2) obj2)).invokeSuspend(iu.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nu.a_2 suspended = nu.a_2.COROUTINE_SUSPENDED;
        iu.k_2.b(obj);
        int classInit = FirstLaunchActivity.CLASS_INIT;
        this.activity.onCategoryTimer();
        return iu.w_2.a;
    }
}
