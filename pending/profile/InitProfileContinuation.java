/*
 * Keeps the context of a suspended ProfileRepo.initProfile call together with its step and resumed
 * value, so initProfile can pick up where it stopped.
 */
package profile;

import android.content.Context;

import ou.c_2;
import ou.e_2;

@e_2(c = "com.zenvovo.phoneapp.modules.welvitro.db.repository.ProfileRepo", f = "ProfileRepo.kt", l = {120, 128, 131}, m = "initProfile", v = 2)
public final class InitProfileContinuation extends c_2 {
    public int label;

    public Context context;

    public Object result;

    public final ProfileRepo repository;

    public InitProfileContinuation(ProfileRepo profileRepo, c_2 completion) {
        super(completion);
        repository = profileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the top bit changes; the step stored in the lower bits stays intact.
        label |= Integer.MIN_VALUE;
        return repository.initProfile(null, this);
    }
}
