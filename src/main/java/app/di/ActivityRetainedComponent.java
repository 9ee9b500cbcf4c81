package app.di;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponent self = this;
    public final AppComponent singletonComponent;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cacheProvider;

    public ActivityRetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.cacheProvider = dagger.internal.SingleCheck.provider(new NewInstanceProvider<>());
    }

    @Override
    public final ViewModelComponent a() {
        return new ViewModelComponent(singletonComponent, self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle b() {
        return cacheProvider.get();
    }

    public static final class NewInstanceProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
