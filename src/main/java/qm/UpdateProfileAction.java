package qm;

import com.zenvovo.phoneapp.modules.welvitro.model.Profile;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UpdateProfileAction implements Function1 {
    public final ProfileDao_Impl dao;
    public final Profile profile;

    public UpdateProfileAction(ProfileDao_Impl dao, Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dao.__updateAdapterOfProfile.handle((SQLiteConnection) obj, this.profile);
        return Unit.INSTANCE;
    }
}
