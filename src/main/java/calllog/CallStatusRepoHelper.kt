package calllog

import android.Manifest
import android.provider.CallLog
import android.text.format.DateFormat
import app.util.Hasher
import calls.ContactCallHelper
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import extensions.CursorUtils
import models.RecentCall

// Reads the system call log for the recents list.
class CallStatusRepoHelper(private val preferences: JoltPreference) {

    // The settings the call-log loaders read
    val settings: JoltPreference
        get() = preferences

    // The call log, newest first, grouped as the settings say ("Group calls by": date and number, number only, or
    // none; missed/rejected and blocked calls form their own groups unless "group missed calls" is on), filtered by
    // the chosen call type, blocked numbers left out when the setting says so
    fun getRecentCalls(): List<RecentCall> = ContactCallRepository(this).getRecentCalls()
}
