package app.di

import app.aftercall2.FavouritesFragmentInjector
import app.aftercall2.NotesFragmentInjector
import app.aftercall2.FragmentCallback
import app.aftercall2.TestAnsweringInjector
import actions.SearchFragmentInjector
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragmentInjector
import app.call.answer.AnswerFragmentInjector
import app.dialer.ui.AsusAnswerInjector
import app.call.answer.SimpleAnswerInjector
import app.call.answer.MaterialAnswerInjector
import com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreenInjector
import app.handlers.SamsungAnswerInjector
import app.handlers.CallOverlayInjector
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUpInjector
import app.incall.CallHoldInjector
import app.incall.ui.CallCardInjector
import app.incall.ui.ConferenceManagerInjector
import app.incall.CallScreenInjector
import app.incall.CallFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import app.ui.sheets.FragmentInjectorTwo
import app.ui.sheets.FragmentInjectorFive
import app.ui.sheets.FragmentInjectorFour
import app.ui.sheets.FragmentInjector
import biz.obretia.ctunesdialer.fragments.RecentTabFragment_GeneratedInjector
import biz.obretia.ctunesdialer.fragments.ContactsFragment_GeneratedInjector
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.AppearanceFragment_GeneratedInjector
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.ConfigurationFragment_GeneratedInjector
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.JoltSettingsFragment_GeneratedInjector

// The fragment component as Hilt's runtime sees it: the view-model factory entry point and the injectors of the
// fragments in the build. FragmentComponentImpl implements it; ViewModelComponentBuilder builds it.
abstract class FragmentComponentBase :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FragmentInjectorTwo,
    FragmentInjectorFive,
    FragmentInjectorFour,
    FragmentInjector,
    NotesFragmentInjector,
    DialerFragmentInjector,
    SearchFragmentInjector,
    RecentTabFragment_GeneratedInjector,
    ContactsFragment_GeneratedInjector,
    AnswerFragmentInjector,
    SamsungAnswerInjector,
    SimpleAnswerInjector,
    MaterialAnswerInjector,
    CustomizeCallScreenInjector,
    AsusAnswerInjector,
    CallOverlayInjector,
    SwipeUpInjector,
    CallHoldInjector,
    FavouritesFragmentInjector,
    CallCardInjector,
    CallScreenInjector,
    CallFragmentInjector,
    ConferenceManagerInjector,
    JoltSettingsFragment_GeneratedInjector,
    AppearanceFragment_GeneratedInjector,
    ConfigurationFragment_GeneratedInjector,
    FragmentCallback,
    TestAnsweringInjector
