package app.di;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponent self = this;
    public final AppComponent singletonComponent;
    public final ur.c_2<mr.a_2> cacheProvider;

    public ActivityRetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.cacheProvider = ur.a_2.a(new NewInstanceProvider<>());
    }

    @Override
    public final ViewModelComponent a() {
        return new ViewModelComponent(singletonComponent, self);
    }

    @Override
    public final mr.a_2 b() {
        return cacheProvider.get();
    }

    public static final class NewInstanceProvider<T> implements ur.c_2<T> {
        @Override
        public final T get() {
            return (T) new qr.e_2();
        }
    }
}
