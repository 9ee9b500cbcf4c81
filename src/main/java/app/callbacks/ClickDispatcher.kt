/*
 * Dispatches a category tap on the Backgrounds screen for kind 0, and throws
 * IllegalArgumentException for every other kind. A category whose category_type is "CAT_ADD" opens
 * CategoryOptionSheet with a ClickedItemNavigator listener. Any other category is stored as
 * selectedCategory and opens CategorieOptionBs with the activity as listener.
 */
package app.callbacks

import app.ui.sheets.CategorieOptionBs
import app.ui.sheets.CategoryOptionSheet
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val activity = target as Backgrounds
                val categories = p1 as Categories
                // A CAT_ADD item is never stored as selectedCategory, so only other categories
                // reach the category options sheet.
                if (categories.category_type == "CAT_ADD") {
                    val handler = ClickedItemNavigator(activity)
                    val sheet = CategoryOptionSheet()
                    sheet.listener = handler
                    sheet.show(activity.supportFragmentManager, "add_bs")
                } else {
                    // Set before the sheet opens, so the activity, which is the sheet's listener,
                    // already holds the tapped category.
                    activity.selectedCategory = categories
                    val bs = CategorieOptionBs()
                    bs.listener = activity
                    bs.show(activity.supportFragmentManager, "category_options")
                }
                Unit
            }

            // kind 1 (the dial pad's call-settings action) is DialerFragment.openCallSettings(); kind 2 (a long press in
            // the notes list starts the selection) moved into NotesFragment
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
