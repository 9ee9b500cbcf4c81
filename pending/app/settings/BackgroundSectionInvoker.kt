/*
 * Fills a popup menu section with two actions for one tab's background. The first opens the
 * activity's background picker, and the second clears the stored background through
 * ClearBackgroundAction. Both actions carry the tab index and order value given at construction.
 */
package app.settings

import androidx.core.content.ContextCompat
import app.popup.PopupMenuBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity

class BackgroundSectionInvoker(private val activity: TabsBackgroundActivity, private val tabIndex: Int, private val sectionOrder: Int)


    : Function1<PopupMenuBuilder.MenuSection, Unit> {
        override fun invoke(section: PopupMenuBuilder.MenuSection) {
            section.addAction {
                title = activity.getString(R.string.change_background)
                icon = ContextCompat.getDrawable(activity, R.drawable.round_wallpaper_24)
                // The qualified reference is needed because the builder receiver has its own
                // tabIndex, and inside the lambda a plain tabIndex would resolve to that receiver
                // property.
                this.tabIndex = this@BackgroundSectionInvoker.tabIndex
                action = { activity.pickBackground() }
                order = sectionOrder
            }
            section.addAction {
                title = activity.getString(R.string.menu_remove)
                icon = ContextCompat.getDrawable(activity, R.drawable.outline_delete_24)
                this.tabIndex = this@BackgroundSectionInvoker.tabIndex
                action = ClearBackgroundAction(activity)
                order = sectionOrder
            }
        }
    }
