/*
 * Sets up a popup menu builder for the contact detail screen by setting the item text style and
 * adding one section that ContactPopupSection fills using the given colors.
 */
package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import xb.PopupMenuBuilder

class ContactPopupMenuBuilder(
    private val activity: ContactDetailActivity,
    private val backTextColor: Int,
    private val backIconTint: Int
) : Function1<PopupMenuBuilder, Unit> {
    override fun invoke(builder: PopupMenuBuilder) {
        builder.apply {
            itemsTextAppearance = R.style.Widget_MPM_Menu_Dark_CustomBackground
            section(ContactPopupSection(activity, backTextColor, backIconTint))
        }
    }
}
