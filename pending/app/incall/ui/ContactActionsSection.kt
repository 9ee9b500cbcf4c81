package app.incall.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import menu.PopupMenuBuilder

class ContactActionsSection(
    private val videoEnabled: Boolean,
    private val addContactEnabled: Boolean,
    private val host: CallCardFragment,
    private val activity: FragmentActivity,
    private val iconColor: Int,
    private val textColor: Int,
    private val contact: CallItem,
    private val number: String?,
    private val addNumber: String
) : (PopupMenuBuilder.MenuSection) -> Unit {
    public override fun invoke(section: PopupMenuBuilder.MenuSection) {
        val items = section.items
        if (videoEnabled) {
            val action: PopupMenuBuilder.MenuAction = PopupMenuBuilder.MenuAction()
            action.title = host.getString(R.string.onscreenVideoCallText)
            action.icon = ContextCompat.getDrawable(activity, R.drawable.videocam_fill)
            action.iconColor = iconColor
            action.onClick = VideoCallAction(contact, activity)
            action.textColor = textColor
            items.add(action)
        }
        if (addContactEnabled) {
            val addAction: PopupMenuBuilder.MenuAction = PopupMenuBuilder.MenuAction()
            addAction.title = host.getString(R.string.menu_add_to_contact)
            addAction.icon = ContextCompat.getDrawable(activity, R.drawable.person_add_fill)
            addAction.iconColor = iconColor
            addAction.onClick = AddContactAction(host, number)
            addAction.textColor = textColor
            items.add(addAction)
        }
        val messageAction: PopupMenuBuilder.MenuAction = PopupMenuBuilder.MenuAction()
        messageAction.title = host.getString(R.string.message)
        messageAction.icon = ContextCompat.getDrawable(activity, R.drawable.chat_fill)
        messageAction.iconColor = iconColor
        messageAction.onClick = SendMessageAction(host, number)
        messageAction.textColor = textColor
        items.add(messageAction)
        val whatsAppAction: PopupMenuBuilder.MenuAction = PopupMenuBuilder.MenuAction()
        whatsAppAction.title = host.getString(R.string.whatsapp)
        whatsAppAction.icon = ContextCompat.getDrawable(activity, R.drawable.whatsapp_icon)
        whatsAppAction.iconColor = iconColor
        whatsAppAction.onClick = WhatsAppAction(host, addNumber)
        whatsAppAction.textColor = textColor
        items.add(whatsAppAction)
    }
}
