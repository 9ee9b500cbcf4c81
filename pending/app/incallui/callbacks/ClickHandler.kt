/*
 * Dispatches dialog clicks by the id fixed at construction. Case 0 runs handleCallAction for a
 * call. Case 1 applies a time choice to AddProfileActivity. Any other id hands the chosen phone
 * number to ContactDetailActivity. The with and extra values are cast per case, so wrong types
 * throw ClassCastException only when clicked.
 */
package app.incallui.callbacks

import android.content.DialogInterface
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import java.util.Calendar
import utils.ViewUtils

class ClickHandler(
    private val id: Int, private val with: Any, private val extra: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                val activity = with as MainCallActivity
                val callItem = extra as CallItem
                // Posting to the decor view runs handleCallAction later, from the view's message
                // queue, rather than inside the click callback.
                activity.window.decorView.post {
                    activity.handleCallAction(callItem.id, true)
                }
            }

            1 -> {
                val titles = with as List<*>
                val activity = extra as AddProfileActivity
                // The clicked position indexes titles directly, so titles must cover every list
                // position.
                val selectedTitle = titles[which] as String
                activity.ui.selectTime.text = selectedTitle
                // Position 3 shows the custom field and hint, and position 4 shows the repeating
                // profile view; all other positions hide them.
                ViewUtils.showIf(activity.ui.customField, which == 3)
                ViewUtils.showIf(activity.ui.customHint, which == 3)
                ViewUtils.showIf(activity.ui.repeatingProfile, which == 4)

                activity.selectedTitle = selectedTitle
                activity.pendingIconId = which
                val text = when (which) {
                    0, 1, 2 -> {
                        activity.resetDateAndTimeLabels()
                        // For example, position 1 stores 60 in selectedIndex, and position 2
                        // stores 300.
                        val minutes = when (which) {
                            0 -> 30
                            1 -> 60
                            else -> 300
                        }
                        ViewUtils.log("Minutes - $minutes")
                        activity.selectedIndex = minutes
                        selectedTitle
                    }
                    4 -> {
                        // Position 4 selects Friday and leaves the hint text empty.
                        activity.ui.days.fri.select()
                        ""
                    }
                    else -> {
                        // Covers position 3 and any position above 4. endDate and endTime both get
                        // the current time, startDate is cleared, and the date label shows it as
                        // "dd MMM yyyy".
                        activity.resetDateAndTimeLabels()
                        val calendar = Calendar.getInstance()
                        activity.endDate = calendar
                        activity.startDate = null
                        activity.endTime = calendar
                        activity.ui.customDate.text = activity.endDate?.timeInMillis?.let {
                            ViewUtils.formatTime(
                                it, "dd MMM yyyy"
                            )
                        }
                        ""
                    }
                }

                activity.ui.timeHint.text =
                    activity.getString(R.string.hint_time, text)

                // The hint shows only for positions 0–2, the only cases whose text is not empty.
                ViewUtils.showIf(activity.ui.timeHint, which <= 2)
            }

            else -> {
                val activity = with as ContactDetailActivity
                val numbers = extra as Array<String>

                // The clicked position must be within numbers.
                ViewUtils.handleSelectedNumber(activity, numbers[which])
            }
        }
    }
}
