package app.data.dao;

import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig;

public interface CallScreenConfigDao {
    Object insertConfig(CallScreenConfig config, mu.e_2<? super iu.w_2> continuation);

    Object deleteAllConfigs(mu.e_2<? super iu.w_2> continuation);

    androidx.room.g0_2 getConfigTracker();

    Object deleteConfigById(int configId, mu.e_2<? super iu.w_2> continuation);
}
