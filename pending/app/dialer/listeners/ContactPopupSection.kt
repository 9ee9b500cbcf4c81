/*
 * Fills a popup menu section with two items, an open item and a delete item. Each has a string
 * title, a drawable icon, and the text color and icon tint passed in by the caller.
 */
package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import f0.CompatResources
import xb.PopupMenuBuilder

class ContactPopupSection(
    private val activity: ContactDetailActivity,
    private val backTextColor: Int,
    private val backIconTint: Int
) : Function1<PopupMenuBuilder.MenuSection, Unit> {
    override fun invoke(section: PopupMenuBuilder.MenuSection) {
        val openItem = PopupMenuBuilder.ItemBuilder().apply {
            title = activity.getString(R.string.menu_open)
            icon = CompatResources.getDrawable(activity, R.drawable.open_in_new_fill)
            textColor = backTextColor
            iconColor = backIconTint
            // Choosing this item calls OpenContactAction with the activity, just as the delete
            // item below hands its choice to DeleteContactAction.
            actionHandler = OpenContactAction(activity)
        }
        section.items.add(openItem)

        val deleteItem = PopupMenuBuilder.ItemBuilder().apply {
            title = activity.getString(R.string.delete)
            icon = CompatResources.getDrawable(activity, R.drawable.delete_fill)
            textColor = backTextColor
            iconColor = backIconTint
            actionHandler = DeleteContactAction(activity)
        }
        section.items.add(deleteItem)
    }

}
