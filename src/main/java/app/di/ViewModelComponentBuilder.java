package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ViewModelComponentBuilder implements FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public final FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}
