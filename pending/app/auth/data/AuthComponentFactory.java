/*
 * Component factory whose create call forwards the five qualified keys held in its public fields,
 * together with the container, to a static FirebaseAuthRegistrar method and returns that method's
 * result.
 */
package app.auth.data;

import com.google.firebase.auth.FirebaseAuthRegistrar;

/**
 * Delegates to the auth registrar's component factory.
 */
public final class AuthComponentFactory implements components.InstanceFactory {
    /**
     * Each key field must be assigned before create runs; an unassigned one is forwarded as null.
     */
    public components.QualifiedKey authProvider;
    public components.QualifiedKey internalProvider;
    public components.QualifiedKey userProvider;
    public components.QualifiedKey tokenProvider;
    public components.QualifiedKey idTokenProvider;

    @Override
    public final Object create(components.Container container) {
        return FirebaseAuthRegistrar._lambda$getComponents$0(
                authProvider,
                internalProvider,
                userProvider,
                tokenProvider,
                idTokenProvider,
                container);
    }
}
