/*
 * Keeps the profile and context of a suspended ProfileRepo.addProfile call, along with its step in
 * label and the value it was resumed with.
 */
package profile;

import android.content.Context;

import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import ou.c_2;
import ou.e_2;

@e_2(c = "com.zenvovo.phoneapp.modules.welvitro.db.repository.ProfileRepo", f = "ProfileRepo.kt", l = 22, m = "addProfile", v = 2)
public final class AddProfileContinuation extends c_2 {
    public Profile profile;
    public Context context;
    public Object result;
    public int label;
    public final ProfileRepo repository;
    public AddProfileContinuation(ProfileRepo profileRepo, c_2 completion) {
        super(completion);
        repository = profileRepo;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Passing this object lets addProfile continue from the saved label instead of starting
        // over.
        return repository.addProfile(null, null, false, this);
    }
}
