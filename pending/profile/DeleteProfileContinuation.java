/*
 * Keeps the profile ID and context of a suspended ProfileRepo.deleteProfile call between
 * resumptions, with its step in label and the resumed value in result.
 */
package profile;

import android.content.Context;

import ou.c_2;
import ou.e_2;

@e_2(c = "com.zenvovo.phoneapp.modules.welvitro.db.repository.ProfileRepo", f = "ProfileRepo.kt", l = 104, m = "deleteProfile", v = 2)
public final class DeleteProfileContinuation extends c_2 {
    public int profileId;

    public int label;

    public Context context;

    public Object result;

    public final ProfileRepo repository;

    public DeleteProfileContinuation(ProfileRepo profileRepo, c_2 completion) {
        super(completion);
        repository = profileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit flags this object as already started, while the lower bits keep the step.
        label |= Integer.MIN_VALUE;
        return repository.deleteProfile(0, null, this);
    }
}
