/*
 * Concrete FirebaseAuth subclass that adds no behavior: its only constructor passes the app, both
 * mj.b_2 providers and the four executors to the superclass in the same order.
 */
package authinternal;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAuthImpl extends FirebaseAuth {
    public FirebaseAuthImpl(
            ah.e_2 firebaseApp,
            mj.b_2 authProvider,
            mj.b_2 uidProvider,
            Executor uiExecutor,
            Executor bgExecutor,
            ScheduledExecutorService scheduledExecutorService,
            Executor lightweightExecutor) {
        super(
                firebaseApp,
                authProvider,
                uidProvider,
                uiExecutor,
                bgExecutor,
                scheduledExecutorService,
                lightweightExecutor);
    }
}
