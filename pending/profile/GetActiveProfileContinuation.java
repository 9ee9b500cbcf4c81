/*
 * Resumes ProfileRepo.getActiveProfile; the only state kept is the step in label and the value
 * passed back in result.
 */
package profile;

import ou.c_2;
import ou.e_2;

@e_2(c = "com.zenvovo.phoneapp.modules.welvitro.db.repository.ProfileRepo", f = "ProfileRepo.kt", l = 60, m = "getActiveProfile", v = 2)
public final class GetActiveProfileContinuation extends c_2 {
    public int label;

    public Object result;

    public final ProfileRepo repository;

    public GetActiveProfileContinuation(ProfileRepo profileRepo, c_2 completion) {
        super(completion);
        repository = profileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Whatever getActiveProfile returns goes straight back to the caller of invokeSuspend.
        return repository.getActiveProfile(null, this);
    }
}
