package calllog

import models.RecentCall

// The call-log repository the loaders read from: through [helper] they reach the settings (grouping, filters,
// blocked calls); it runs the loaders.
class ContactCallRepository(val helper: CallStatusRepoHelper) {

    // The recents list, grouped and filtered as the settings say
    fun getRecentCalls(): ArrayList<RecentCall> = ContactCallLogsLoader(this).load()

    // The calls of any of [numbers] (and their other forms), newest first; [limit] -1: the default limit
    fun getCallsForNumbers(numbers: List<String>, limit: Int = -1): ArrayList<RecentCall> =
        CallLogsForNumbersLoader(this, numbers, limit).load()
}
