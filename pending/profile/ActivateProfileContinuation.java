/*
 * Holds the state of a suspended ProfileRepo.activateProfile call: the profile ID, a flag, the
 * profile, the context, the step reached in label and the last resumed value.
 */
package profile;

import android.content.Context;

import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import ou.c_2;
import ou.e_2;

@e_2(c = "com.zenvovo.phoneapp.modules.welvitro.db.repository.ProfileRepo", f = "ProfileRepo.kt", l = {72, 74, 84, 85}, m = "activateProfile", v = 2)
public final class ActivateProfileContinuation extends c_2 {
    public int profileId;

    public int flag;

    public Profile profile;

    public int label;

    public Context context;

    public Object result;

    public final ProfileRepo repository;

    public ActivateProfileContinuation(ProfileRepo profileRepo, c_2 completion) {
        super(completion);
        repository = profileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit marks a resumption so activateProfile can reuse this object; OR keeps the
        // lower bits, which hold the step.
        label |= Integer.MIN_VALUE;
        return repository.activateProfile(0, null, this);
    }
}
