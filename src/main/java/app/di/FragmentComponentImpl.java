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
    public final void injectAnswerFragment(app.call.answer.AnswerFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectSamsungAnswer(app.handlers.SamsungAnswerFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectSimpleAnswer(app.call.answer.SimpleAnswerFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectMaterialAnswer(app.call.answer.MaterialAnswerFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectAsusAnswer(app.dialer.ui.AnsweringFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectCallOverlay(app.handlers.CallOverlayFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectSwipeUp(com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void inject(app.incall.InCallControlsFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectFavouritesFragment(com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void inject(app.incall.CallActionsFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void inject(app.incall.CallControlsFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectCallCardFragment(app.incall.ui.CallCardFragment fragment) {
        fragment.callStatusHelper = singletonComponent.getCallStatusHelper().get();
        fragment.joltRemoteConfig = singletonComponent.getJoltHelpers().get();
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectConferenceManagerFragment(app.incall.ui.ConferenceManagerFragment fragment) {
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectFragment(app.aftercall2.AfterCallFragment fragment) {
        fragment.googleAdManager = singletonComponent.getFullScreenAdManager().get();
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.joltConfig = singletonComponent.getJoltHelpers().get();
    }

    @Override
    public final void injectTestGalveRia(app.aftercall2.VoicemailFragment fragment) {
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectFragment(app.ui.sheets.ConfirmBottomSheet confirmBottomSheet) {
    }

    @Override
    public final void injectFragment(app.ui.sheets.SetStatusBs setStatusBs) {
        setStatusBs.settings = singletonComponent.getJoltPreference().get();
        setStatusBs.callStatusHelper = singletonComponent.getCallStatusHelper().get();
    }

    @Override
    public final void injectDialerFragment(biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment fragment) {
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectSearchFragment(biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment fragment) {
        fragment.setContactsHelper(singletonComponent.getContactsHelper().get());
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectRecentTabFragment(biz.obretia.ctunesdialer.fragments.RecentTabFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
        fragment.adRequest = singletonComponent.getAffiliateAdHelper().get();
    }

    @Override
    public final void injectContactsFragment(biz.obretia.ctunesdialer.fragments.ContactsFragment fragment) {
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectJoltSettingsFragment(com.zenvovo.phoneapp.modules.dialer.fragments.settings.JoltSettingsFragment fragment) {
        fragment.languageHelper = singletonComponent.getLocaleManager().get();
    }

    @Override
    public final void injectAppearanceFragment(com.zenvovo.phoneapp.modules.dialer.fragments.settings.AppearanceFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.dhunUtil = singletonComponent.getDhunUtil().get();
    }

    @Override
    public final void injectConfigurationFragment(com.zenvovo.phoneapp.modules.dialer.fragments.settings.ConfigurationFragment fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectFragment(app.ui.sheets.ThemeChooserBs themeChooserBs) {
        themeChooserBs.dhunUtil = singletonComponent.getDhunUtil().get();
    }

    @Override
    public final void injectFragment(app.ui.sheets.AssignPickerFragment fragment) {
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
        fragment.joltRingtoneHelper = singletonComponent.getRingtoneHelper().get();
        fragment.settings = singletonComponent.getJoltPreference().get();
    }

    @Override
    public final void injectCustomizeCallScreen(com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreen fragment) {
        fragment.settings = singletonComponent.getJoltPreference().get();
        fragment.contactsHelper = singletonComponent.getContactsHelper().get();
    }
}
