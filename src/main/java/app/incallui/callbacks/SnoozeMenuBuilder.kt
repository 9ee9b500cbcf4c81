/*
 * Fills one popup menu section with four items that share one label color: a remind-later entry
 * handled by RemindLaterAction, then three delay entries that each call the activity's
 * onOptionSelected with a number.
 */
package app.incallui.callbacks

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class SnoozeMenuBuilder(
    private val activity: MainCallActivity,
    private val labelColor: Int
) : Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {
    override fun invoke(menuPopup: MaterialPopupMenuBuilder.SectionHolder) {
        // Items appear in the order they are added, so the remind-later entry comes before the
        // timed choices.
        menuPopup.items.add(MaterialPopupMenuBuilder.ItemHolder().apply {

            this.label = activity.getString(R.string.remind_me_later)
            this.labelColor = labelColor

            this.callback = RemindLaterAction()
        })

        menuPopup.items.add(MaterialPopupMenuBuilder.ItemHolder().apply {

            this.label = activity.getString(R.string.in_10_minutes)
            this.labelColor = labelColor
            this.callback = { activity.onOptionSelected(10) }
        })

        menuPopup.items.add(MaterialPopupMenuBuilder.ItemHolder().apply {

            this.label = activity.getString(R.string.in_30_minutes)
            this.labelColor = labelColor
            this.callback = { activity.onOptionSelected(30) }
        })

        menuPopup.items.add(MaterialPopupMenuBuilder.ItemHolder().apply {

            this.label = activity.getString(R.string.in_1_hour)
            this.labelColor = labelColor
            // The one-hour entry passes 60, the same unit as the 10 and 30 used by the minute
            // entries above.
            this.callback = { activity.onOptionSelected(60) }
        })
    }
}
