package app.di;

public final class ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
