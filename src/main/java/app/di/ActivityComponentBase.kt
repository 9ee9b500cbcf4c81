package app.di

import biz.obretia.callingtunes.modules.dialer.activities.CallHistory
import biz.obretia.callingtunes.modules.dialer.activities.CallHistoryInjector
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistoryInjector
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivityInjector
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityInjector
import com.zenvovo.phoneapp.modules.dialer.activities.ManageSpeedDialActivityInjector
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity
import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivityInjector
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivityInjector
import app.dialer.listeners.ActivityInjector
import com.zenvovo.phoneapp.ui.activities.JoltProPackagesInjector
import app.incallui.callbacks.MainCallActivityInjector
import app.settings.GroupCallsByInjector
import app.settings.CallButtonsOptionInjector
import app.settings.ContactAvatarInjector
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageCallsInjector
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import dagger.hilt.android.components.ActivityComponent as HiltActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import notesui.NotesActivityInjector
import ui.base.BaseActivityInjector
import app.ringtone.CallWaitingSoundComponent
import app.ringtone.SimRingtonesComponent
import app.ringtone.RingtoneSettingComponent
import app.ui.listeners.ContactSupportInjector
import app.backup.GoogleDriveBackupComponent
import app.pexels.picker.PhotoPickerComponent
import app.pexels.picker.VideoPickerComponent
import app.backup.RestoreBackupComponent
import com.zenvovo.phoneapp.ui.widget.ContactAppWidgetConfigureActivityInjector
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivityInjector

// The activity component as Hilt's runtime sees it: the view-model factory entry point and the injectors of the
// activities in the build. ActivityComponent implements it.
abstract class ActivityComponentBase :
    HiltActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    BaseActivityInjector,
    NotesActivityInjector,
    DialerActivityInjector,
    FirstLaunchActivityInjector,
    CallHistoryInjector,
    ContactDetailActivityInjector,
    screens.ViewAllAssignedContactsInjector,
    ActivityInjector,
    GroupCallsByInjector,
    CallButtonsOptionInjector,
    ContactAvatarInjector,
    ManageSpeedDialActivityInjector,
    ContactPickerActivityInjector,
    ContactCallHistoryInjector,
    MainCallActivityInjector,
    CallWaitingSoundComponent,
    SimRingtonesComponent,
    RingtoneSettingComponent,
    ContactSupportInjector,
    GoogleDriveBackupComponent,
    RestoreBackupComponent,
    ContactAppWidgetConfigureActivityInjector,
    ManageCallsInjector,
    JoltProPackagesInjector,
    PhotoPickerComponent,
    VideoPickerComponent,
    ReferralActivityInjector,
    callstatus.CallStatusIntroInjector,
    app.callbacks.BackgroundsInjector,
    app.callbacks.BackgroundPageInjector,
    app.callbacks.AssignContactsBackgroundInjector,
    app.callbacks.ViewCategoriesInjector,
    screens.FullscreenImageViewerInjector {

    // The builder of the components below the activity's (fragments, views).
    abstract fun U(): ViewModelComponentBuilder

    // The view models the graph can create for this activity, with the builder of their component.
    abstract fun a(): DefaultViewModelFactories.InternalFactoryFactory

    abstract fun injectAltNotesActivity(notesActivity: NotesActivity)

    abstract fun injectDialerActivity(dialerActivityv2: DialerActivityv2)

    abstract fun injectFirstLaunchActivity(firstLaunchActivity: FirstLaunchActivity)

    abstract override fun injectCallHistory(callHistory: CallHistory)

    abstract override fun injectMainCallActivity(activity: MainCallActivity)

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = U()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = a()

    override fun injectNotesActivity(notesActivity: NotesActivity) = injectAltNotesActivity(notesActivity)

    override fun injectDialerActivityv2(activity: DialerActivityv2) = injectDialerActivity(activity)

    override fun injectFirstLaunch(activity: FirstLaunchActivity) = injectFirstLaunchActivity(activity)
}
