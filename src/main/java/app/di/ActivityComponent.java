package app.di;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Set;
import ui.base.BaseActivity;

public final class ActivityComponent extends ActivityComponentBase {
    public final ActivityComponent self = this;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        baseActivity.dhunUtil = singletonComponent.getDhunUtil().get();
        baseActivity.settings = singletonComponent.getJoltPreference().get();
        baseActivity.joltConfig = singletonComponent.getJoltHelpers().get();
        baseActivity.googleAdManager = singletonComponent.getFullScreenAdManager().get();
    }

    @Override
    public final void injectAltNotesActivity(com.zenvovo.phoneapp.ui.activities.notes.NotesActivity notesActivity) {
        notesActivity.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectDialerActivity(com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2 dialerActivityv2) {
        injectBaseActivity(dialerActivityv2);
        dialerActivityv2.joltPreference = singletonComponent.getJoltPreference().get();
        dialerActivityv2.backupManager = singletonComponent.getBackupManager().get();
        dialerActivityv2.contactsHelper = singletonComponent.getContactsHelper().get();
        dialerActivityv2.languageHelper = singletonComponent.getLocaleManager().get();
        dialerActivityv2.notificationUtil = singletonComponent.getNotificationUtil().get();
        dialerActivityv2.googleDriveHelper = singletonComponent.getReferralHandler().get();
    }

    @Override
    public final void injectManagedCalls(com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls managedCalls) {
        injectBaseActivity(managedCalls);
        managedCalls.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectAddProfileActivity(com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity addProfileActivity) {
        injectBaseActivity(addProfileActivity);
        addProfileActivity.joltRingtoneHelper = singletonComponent.getRingtoneHelper().get();
    }

    @Override
    public final void injectEditProfileActivity(com.zenvovo.phoneapp.modules.welvitro.activities.EditProfileActivity editProfileActivity) {
        injectBaseActivity(editProfileActivity);
        editProfileActivity.joltRingtoneHelper = singletonComponent.getRingtoneHelper().get();
    }

    @Override
    public final void injectJoltProPackages(com.zenvovo.phoneapp.ui.activities.JoltProPackages joltProPackages) {
        injectBaseActivity(joltProPackages);
        joltProPackages.joltPurchaseHelper = singletonComponent.getBackupSettingsRepo().get();
        joltProPackages.purchaseFlowStore = singletonComponent.getPurchaseFlowStore().get();
    }

    @Override
    public final void injectReferralActivity(com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity referralActivity) {
        injectBaseActivity(referralActivity);
        referralActivity.referralRepo = singletonComponent.getReferralRepo().get();
    }

    @Override
    public final void injectClaimHistoryActivity(com.zenvovo.phoneapp.ui.activities.referral.ClaimHistoryActivity claimHistoryActivity) {
        injectBaseActivity(claimHistoryActivity);
        claimHistoryActivity.referralRepo = singletonComponent.getReferralRepo().get();
    }

    @Override
    public final void injectFirstLaunchActivity(com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity firstLaunchActivity) {
        injectBaseActivity(firstLaunchActivity);
    }

    @Override
    public final void injectCallHistory(biz.obretia.callingtunes.modules.dialer.activities.CallHistory callHistory) {
        injectBaseActivity(callHistory);
        callHistory.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectContactDetailActivity(com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity contactDetailActivity) {
        injectBaseActivity(contactDetailActivity);
        contactDetailActivity.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectRecentlyDeletedActivity(com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity recentlyDeletedActivity) {
        injectBaseActivity(recentlyDeletedActivity);
        recentlyDeletedActivity.contactsHelper = singletonComponent.getContactsHelper().get();
        recentlyDeletedActivity.affiliateAdHelper = singletonComponent.getAffiliateAdHelper().get();
    }

    @Override
    public final void injectGroupCallsBy(com.zenvovo.phoneapp.ui.activities.morecustomization.GroupCallsBy groupCallsBy) {
        injectBaseActivity(groupCallsBy);
    }

    @Override
    public final void injectCallButtons(com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption callButtonsOption) {
        injectBaseActivity(callButtonsOption);
    }

    @Override
    public final void injectContactAvatar(com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity contactAvatarActivity) {
        injectBaseActivity(contactAvatarActivity);
        contactAvatarActivity.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectManageSpeedDialActivity(com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivity manageSpeedDialActivity) {
        injectBaseActivity(manageSpeedDialActivity);
    }

    @Override
    public final void injectContactPickerActivity(com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity contactPickerActivity) {
        injectBaseActivity(contactPickerActivity);
        contactPickerActivity.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectContactCallHistory(biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory contactCallHistory) {
        injectBaseActivity(contactCallHistory);
        contactCallHistory.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectMainCallActivity(com.zenvovo.phoneapp.modules.incallui.MainCallActivity mainCallActivity) {
        mainCallActivity.contactsHelper = singletonComponent.getContactsHelper().get();
        mainCallActivity.callStateHelper = singletonComponent.getCallStatusHelper().get();
        mainCallActivity.joltPreference = singletonComponent.getJoltPreference().get();
        mainCallActivity.callConfigLoader = singletonComponent.getCallConfigLoader().get();
        mainCallActivity.dhunUtil = singletonComponent.getDhunUtil().get();
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.sounds.CallWaitingSoundActivity callWaitingSoundActivity) {
        injectBaseActivity(callWaitingSoundActivity);
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.sounds.SIMRingtonesActivity simRingtonesActivity) {
        injectBaseActivity(simRingtonesActivity);
        simRingtonesActivity.joltRingtoneHelper = singletonComponent.getRingtoneHelper().get();
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.sounds.RingtoneSettingActivity ringtoneSettingActivity) {
        injectBaseActivity(ringtoneSettingActivity);
        ringtoneSettingActivity.joltRingtoneHelper = singletonComponent.getRingtoneHelper().get();
        singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.ContactSupport contactSupport) {
        injectBaseActivity(contactSupport);
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup googleDriveBackup) {
        injectBaseActivity(googleDriveBackup);
        googleDriveBackup.googleDriveHelper = singletonComponent.getReferralHandler().get();
        googleDriveBackup.backupHelper = singletonComponent.getBackupManager().get();
    }

    @Override
    public final void injectVideoPicker(com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker pexelVideoPicker) {
        injectBaseActivity(pexelVideoPicker);
        pexelVideoPicker.setViewModelHolder(singletonComponent.getPexelsDetails().get());
    }

    @Override
    public final void injectPhotoPicker(com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker pexelPhotoPicker) {
        injectBaseActivity(pexelPhotoPicker);
        pexelPhotoPicker.setViewModelHolder(singletonComponent.getPexelsPhotoDetails().get());
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.backup.RestoreBackupActivity restoreBackupActivity) {
        injectBaseActivity(restoreBackupActivity);
        restoreBackupActivity.googleDriveHelper = singletonComponent.getReferralHandler().get();
    }

    @Override
    public final void injectContactAppWidgetConfigureActivity(com.zenvovo.phoneapp.ui.widget.ContactAppWidgetConfigureActivity contactAppWidgetConfigureActivity) {
        injectBaseActivity(contactAppWidgetConfigureActivity);
        contactAppWidgetConfigureActivity.contactsHelper = singletonComponent.getContactsHelper().get();
        contactAppWidgetConfigureActivity.appWidgetRepository = singletonComponent.getAppWidgetRepository().get();
    }

    @Override
    public final void inject(com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro callStatusIntro) {
        injectBaseActivity(callStatusIntro);
    }

    @Override
    public final ViewModelComponentBuilder U() {
        return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory a() {
        // Class names of the view models that can be created for this activity.
        ImmutableMap.Builder<String, Boolean> keysBuilder = ImmutableMap.builderWithExpectedSize(4);
        Boolean present = Boolean.TRUE;
        keysBuilder.put("app.dialer.viewmodel.DialerViewModel", present);
        keysBuilder.put("app.viewmodel.CallConfigViewModel", present);
        keysBuilder.put("app.dialer.viewmodel.RecentlyDeletedViewModel", present);
        keysBuilder.put("app.contacts.viewmodel.PexelPhotoViewModel", present);
        keysBuilder.put("app.contacts.viewmodel.PexelVideoViewModel", present);
        keysBuilder.put("app.viewmodel.CategoryViewModel", present);
        keysBuilder.put("sms.SmsViewModel", present);
        ImmutableMap<String, Boolean> keys = keysBuilder.buildOrThrow();
        Set<String> keyMap = keys.keySet();
        ResultDelegate viewModelBuilder = new ResultDelegate(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelBuilder);
    }

    @Override
    public final void injectBackgrounds(com.zenvovo.phoneapp.ui.activities.background.Backgrounds backgrounds) {
        injectBaseActivity(backgrounds);
        backgrounds.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectBackgroundPage(com.zenvovo.phoneapp.ui.activities.background.BackgroundPage backgroundPage) {
        injectBaseActivity(backgroundPage);
        backgroundPage.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectAssignContactsBackground(com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground assignContactsBackground) {
        injectBaseActivity(assignContactsBackground);
        assignContactsBackground.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectViewAllAssignedContacts(com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts viewAllAssignedContacts) {
        injectBaseActivity(viewAllAssignedContacts);
        viewAllAssignedContacts.contactsHelper = singletonComponent.getContactsHelper().get();
    }

    @Override
    public final void injectViewCategories(com.zenvovo.phoneapp.ui.activities.background.ViewCategories viewCategories) {
        injectBaseActivity(viewCategories);
        viewCategories.unsplashDetails = singletonComponent.getUnsplashDetails().get();
        viewCategories.pexelsDetails = singletonComponent.getPexelsDetails().get();
        viewCategories.pexelsPhotoDetails = singletonComponent.getPexelsPhotoDetails().get();
    }

    @Override
    public final void injectFullscreenImageViewer(com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer fullscreenImageViewer) {
        injectBaseActivity(fullscreenImageViewer);
        fullscreenImageViewer.unsplashDetails = singletonComponent.getUnsplashDetails().get();
        fullscreenImageViewer.pexelsPhotoDetails = singletonComponent.getPexelsPhotoDetails().get();
        fullscreenImageViewer.pexelsDetails = singletonComponent.getPexelsDetails().get();
    }
}
