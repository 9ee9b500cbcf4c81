package app.incallui.callbacks

import app.ui.fragment.CallStatusInflater
import actions.DelayedReminder
import actions.ReminderScheduler
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class SnoozeMenuBuilder(
    private val activity: MainCallActivity,
    private val reminderMinutes: Int
) : Function1<xb.b_2.c_2, Unit> {
    override fun invoke(menuPopup: xb.b_2.c_2) {
        menuPopup.a.add(xb.b_2.b_3().apply {

            this.c = activity.getString(R.string.remind_me_later)
            this.d = reminderMinutes

            this.a_5 = RemindLaterAction()
        })

        menuPopup.a.add(xb.b_2.b_3().apply {

            this.c = activity.getString(R.string.in_10_minutes)
            this.d = reminderMinutes
            this.a_5 =
                ReminderScheduler(activity, 1)
        })

        menuPopup.a.add(xb.b_2.b_3().apply {

            this.c = activity.getString(R.string.in_30_minutes)
            this.d = reminderMinutes
            this.a_5 = CallStatusInflater(activity, 1)
        })

        menuPopup.a.add(xb.b_2.b_3().apply {

            this.c = activity.getString(R.string.in_1_hour)
            this.d = reminderMinutes
            this.a_5 =
                DelayedReminder(activity, 1)
        })
    }
}
