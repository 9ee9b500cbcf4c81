package statusintro

import callstatus.CallStatusIntroBase
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

// The base of the call-status screen (CallStatusIntro): the settings that keep the verified number and its token.
abstract class IntroBaseActivity : CallStatusIntroBase() {
    fun appPrefs(): JoltPreference = settings
}
