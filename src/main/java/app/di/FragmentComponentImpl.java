package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// The component of one fragment (Hilt's generated FragmentCImpl): fills the @Inject fields of the fragments in the
// build from the activity's and the application's components.
public final class FragmentComponentImpl extends FragmentComponentBase {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponentImpl(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectNotesFragment(com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectFragment(app.ui.sheets.ConfirmBottomSheet confirmBottomSheet) {
    }
}
