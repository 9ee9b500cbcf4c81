/*
 * Implements ProfileDao by wrapping each query or write in a small function object and passing it
 * to DBUtil.performSuspending. That call runs the function on a database connection and resumes
 * the caller's continuation with its result. Reads go through read-only without a transaction, and
 * writes run inside one. Two methods return LiveData from the invalidation tracker instead, so
 * their query reruns whenever the profile table changes. One insert adapter and one update adapter
 * are built in the constructor and shared by every call on this instance.
 */
package qm;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb_Impl;
import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import dao.ProfileDao;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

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
    public final Object getProfile(int i, Continuation continuation) {
        GetProfileCallback getProfileCallback = new GetProfileCallback(i);
        return DBUtil.performSuspending(this.__db, true, false, getProfileCallback, continuation);
    }

    @Override
    public final Object insertProfile(Profile profile, Continuation continuation) {
        // insertAndReturnId yields the row id as a long, boxed to Long as the suspend result. The
        // lambda captures this call's profile, so concurrent inserts each bind their own entity.
        Function1 insertEntityAction = connection -> Long.valueOf(this.__insertAdapterOfProfile.insertAndReturnId((SQLiteConnection) connection, profile));
        return DBUtil.performSuspending(this.__db, false, true, insertEntityAction, continuation);
    }

    @Override
    public final Object setProfileActive(int i, Continuation continuation) {
        SetProfileActiveById setProfileActiveById = new SetProfileActiveById(i);
        return DBUtil.performSuspending(this.__db, false, true, setProfileActiveById, continuation);
    }

    @Override
    public final Object getAllProfiles(Continuation continuation) {
        LoadAllProfiles loadAllProfiles = new LoadAllProfiles();
        return DBUtil.performSuspending(this.__db, true, false, loadAllProfiles, continuation);
    }

    @Override
    public final Object updateProfile(Profile profile, Continuation continuation) {
        // Unlike the other write actions, this one receives the DAO itself along with the profile.
        UpdateProfileAction updateProfileAction = new UpdateProfileAction(this, profile);
        return DBUtil.performSuspending(this.__db, false, true, updateProfileAction, continuation);
    }

    @Override
    public final Object deleteProfile(int i, Continuation continuation) {
        DeleteProfileById deleteProfileById = new DeleteProfileById(i);
        return DBUtil.performSuspending(this.__db, false, true, deleteProfileById, continuation);
    }

    @Override
    public final Object getRepeatingProfiles(Continuation continuation) {
        SelectRepeatingProfiles selectRepeatingProfiles = new SelectRepeatingProfiles();
        return DBUtil.performSuspending(this.__db, true, false, selectRepeatingProfiles, continuation);
    }

    @Override
    public final LiveData getAllProfilesFlow() {
        // The false flag runs the observed query outside a transaction. Observers get a fresh
        // result after each invalidation of the profile table, not only after rows they care about
        // change.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new SelectAllProfiles());
    }

    @Override
    public final Object deactivateAllProfiles(Continuation continuation) {
        DeactivateAllProfiles deactivateAllProfiles = new DeactivateAllProfiles();
        return DBUtil.performSuspending(this.__db, false, true, deactivateAllProfiles, continuation);
    }

    @Override
    public final LiveData observeActiveProfile() {
        // This uses the same mapping as getActiveProfile, so observers see null when no row has
        // active = 1 and only the first matching row when several do.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new SelectActiveProfile());
    }

    @Override
    public final Object getActiveProfile(Continuation continuation) {
        SelectActiveProfile selectActiveProfile = new SelectActiveProfile();
        return DBUtil.performSuspending(this.__db, true, false, selectActiveProfile, continuation);
    }
}
