package app.di;


import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker;
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker;
import com.zenvovo.phoneapp.ui.activities.ExplainTrialAndPremium;
import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity;
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos;
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds;
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity;
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer;
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories;
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup;
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity;
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import screens.BasicActivity;

public final class ActivityComponent extends ActivityComponentBase {
    public final ActivityComponent self = this;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }


    // injectNotesActivity: the notes screen is ui.activities.notes.NotesActivity, injected by the built
    // ActivityComponent (injectAltNotesActivity)

    // injectSubscriptionsActivity: its fields are BaseActivity's, set by the built ActivityComponent (injectBaseActivity)

    @Override
    public final void injectExplainTrialAndPremium(ExplainTrialAndPremium explainTrialAndPremium) {
        explainTrialAndPremium.appPreferences = singletonComponent.appPreferences.get();
        explainTrialAndPremium.joltHelper = singletonComponent.joltHelper.get();
        explainTrialAndPremium.joltPreference = singletonComponent.joltPreference.get();
        explainTrialAndPremium.dhunUtil = singletonComponent.dhunUtil.get();
        singletonComponent.joltHelper.get();
    }

    @Override
    public final void injectTabsBackgroundActivity(TabsBackgroundActivity tabsBackgroundActivity) {
        tabsBackgroundActivity.appPreferences = singletonComponent.appPreferences.get();
        tabsBackgroundActivity.joltHelper = singletonComponent.joltHelper.get();
        tabsBackgroundActivity.joltPreference = singletonComponent.joltPreference.get();
        tabsBackgroundActivity.dhunUtil = singletonComponent.dhunUtil.get();
        tabsBackgroundActivity.contactsHelper = singletonComponent.contactsHelper.get();
    }

    @Override
    public final void injectLayoutActivity(LayoutActivity layoutActivity) {
        layoutActivity.appPreferences = singletonComponent.appPreferences.get();
        layoutActivity.joltHelper = singletonComponent.joltHelper.get();
        layoutActivity.joltPreference = singletonComponent.joltPreference.get();
        layoutActivity.dhunUtil = singletonComponent.dhunUtil.get();
        layoutActivity.contactsHelper = singletonComponent.contactsHelper.get();
        layoutActivity.featureBadgesStore = singletonComponent.featureBadgesStore.get();
    }

    @Override
    public final void injectCategoriesActivity(CategoriesActivity categoriesActivity) {
        categoriesActivity.appPreferences = singletonComponent.appPreferences.get();
        categoriesActivity.joltHelper = singletonComponent.joltHelper.get();
        categoriesActivity.joltPreference = singletonComponent.joltPreference.get();
        categoriesActivity.dhunUtil = singletonComponent.dhunUtil.get();
        categoriesActivity.contactsHelper = singletonComponent.contactsHelper.get();
    }

    @Override
    public final void injectAddCategoriesVideos(AddCategoriesVideos addCategoriesVideos) {
        addCategoriesVideos.appPreferences = singletonComponent.appPreferences.get();
        addCategoriesVideos.joltHelper = singletonComponent.joltHelper.get();
        addCategoriesVideos.joltPreference = singletonComponent.joltPreference.get();
        addCategoriesVideos.dhunUtil = singletonComponent.dhunUtil.get();
    }

    @Override
    public final void injectPexelPhotoPicker(PexelPhotoPicker pexelPhotoPicker) {
        pexelPhotoPicker.appPreferences = singletonComponent.appPreferences.get();
        pexelPhotoPicker.joltHelper = singletonComponent.joltHelper.get();
        pexelPhotoPicker.joltPreference = singletonComponent.joltPreference.get();
        pexelPhotoPicker.dhunUtil = singletonComponent.dhunUtil.get();
        pexelPhotoPicker.pexelsPhotoDetails = singletonComponent.pexelsPhotoDetails.get();
    }

    @Override
    public final void injectPexelVideoPicker(PexelVideoPicker pexelVideoPicker) {
        pexelVideoPicker.appPreferences = singletonComponent.appPreferences.get();
        pexelVideoPicker.joltHelper = singletonComponent.joltHelper.get();
        pexelVideoPicker.joltPreference = singletonComponent.joltPreference.get();
        pexelVideoPicker.dhunUtil = singletonComponent.dhunUtil.get();
        pexelVideoPicker.pexelsDetails = singletonComponent.pexelsDetails.get();
    }

    @Override
    public final void injectViewCategories(ViewCategories viewCategories) {
        viewCategories.appPreferences = singletonComponent.appPreferences.get();
        viewCategories.joltHelper = singletonComponent.joltHelper.get();
        viewCategories.joltPreference = singletonComponent.joltPreference.get();
        viewCategories.dhunUtil = singletonComponent.dhunUtil.get();
        viewCategories.unsplashDetails = singletonComponent.unsplashDetails.get();
        viewCategories.pexelsDetails = singletonComponent.pexelsDetails.get();
        viewCategories.pexelsPhotoDetails = singletonComponent.pexelsPhotoDetails.get();
    }

    @Override
    public final void injectBasicActivity(BasicActivity basicActivity) {
        basicActivity.appPreferences = singletonComponent.appPreferences.get();
        basicActivity.joltHelper = singletonComponent.joltHelper.get();
        basicActivity.joltPreference = singletonComponent.joltPreference.get();
        basicActivity.dhunUtil = singletonComponent.dhunUtil.get();
    }

    // View models of the screens still waiting (obfuscated keys of the first commit's view-model map, to be
    // named and moved into ActivityComponent.a() in src as their view models come in):
    // keysBuilder.c("qp.b", present);
    // keysBuilder.c("qp.d", present);
    // keysBuilder.c("qp.k", present);
    // keysBuilder.c("jn.i", present);
    // keysBuilder.c("sn.a", present);
    // keysBuilder.c("sn.b", present);
    // keysBuilder.c("jn.o", present);
    // keysBuilder.c("jn.w", present);
    // keysBuilder.c("qp.n", present);
    // keysBuilder.c("f7.a", present);
}
