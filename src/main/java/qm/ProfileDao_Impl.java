package qm;

import androidx.room.g0_2;

import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb_Impl;
import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import app.welvitro.ui.InsertEntityAction;
import profile.ActivateProfileContinuation;
import profile.AddProfileContinuation;
import profile.DeleteProfileContinuation;
import profile.InitProfileContinuation;

// Each call runs its block on the database; the two flags are: read-only, in a transaction.
public final class ProfileDao_Impl implements ProfileDao {
    public final WelviTroDb_Impl __db;
    public final ProfileInsertAdapter __insertAdapterOfProfile;
    public final ProfileUpdateAdapter __updateAdapterOfProfile;

    public ProfileDao_Impl(WelviTroDb_Impl welviTroDb_Impl) {
        this.__db = welviTroDb_Impl;
        this.__insertAdapterOfProfile = new ProfileInsertAdapter(0);
        this.__updateAdapterOfProfile = new ProfileUpdateAdapter();
    }

    @Override
    public final Object getProfile(int i, ou.c_2 continuation) {
        GetProfileCallback getProfileCallback = new GetProfileCallback(i);
        return lh.h.e(this.__db, continuation, getProfileCallback, true, false);
    }

    @Override
    public final Object insertProfile(Profile profile, AddProfileContinuation addProfileContinuation) {
        InsertEntityAction insertEntityAction = new InsertEntityAction(this, profile, 1);
        return lh.h.e(this.__db, addProfileContinuation, insertEntityAction, false, true);
    }

    @Override
    public final Object setProfileActive(int i, ActivateProfileContinuation activateProfileContinuation) {
        SetProfileActiveById setProfileActiveById = new SetProfileActiveById(i);
        return lh.h.e(this.__db, activateProfileContinuation, setProfileActiveById, false, true);
    }

    @Override
    public final Object getAllProfiles(ou.c_2 continuation) {
        LoadAllProfiles loadAllProfiles = new LoadAllProfiles();
        return lh.h.e(this.__db, continuation, loadAllProfiles, true, false);
    }

    @Override
    public final Object updateProfile(Profile profile, ActivateProfileContinuation activateProfileContinuation) {
        UpdateProfileAction updateProfileAction = new UpdateProfileAction(this, profile);
        return lh.h.e(this.__db, activateProfileContinuation, updateProfileAction, false, true);
    }

    @Override
    public final Object deleteProfile(int i, DeleteProfileContinuation deleteProfileContinuation) {
        DeleteProfileById deleteProfileById = new DeleteProfileById(i);
        return lh.h.e(this.__db, deleteProfileContinuation, deleteProfileById, false, true);
    }

    @Override
    public final Object getRepeatingProfiles(InitProfileContinuation initProfileContinuation) {
        SelectRepeatingProfiles selectRepeatingProfiles = new SelectRepeatingProfiles();
        return lh.h.e(this.__db, initProfileContinuation, selectRepeatingProfiles, true, false);
    }

    @Override
    public final g0_2 getAllProfilesFlow() {
        return this.__db.getInvalidationTracker().b(new String[]{"profile"}, new SelectAllProfiles());
    }

    @Override
    public final Object deactivateAllProfiles(ou.c_2 continuation) {
        DeactivateAllProfiles deactivateAllProfiles = new DeactivateAllProfiles();
        return lh.h.e(this.__db, continuation, deactivateAllProfiles, false, true);
    }

    @Override
    public final g0_2 observeActiveProfile() {
        return this.__db.getInvalidationTracker().b(new String[]{"profile"}, new SelectActiveProfile());
    }
}
