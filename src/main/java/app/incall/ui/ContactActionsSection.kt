/*
 * Fills one popup-menu section with contact actions for a call card. The video-call and
 * add-contact items appear only when their flags are set, while the message and WhatsApp items are
 * always added. Each item shares the same icon and label colors and holds a callback object that
 * runs its action only when the item is chosen.
 */
package app.incall.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.incallui.CallItem
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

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
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {
    public override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
        val items = section.items
        // Items are appended in this order: video, add contact, message, WhatsApp, skipping any
        // that are disabled. With both flags false, only message and WhatsApp remain.
        if (videoEnabled) {
            val action: MaterialPopupMenuBuilder.ItemHolder = MaterialPopupMenuBuilder.ItemHolder()
            action.label = host.getString(R.string.onscreenVideoCallText)
            action.iconDrawable = ContextCompat.getDrawable(activity, R.drawable.videocam_fill)
            action.iconColor = iconColor
            action.callback = VideoCallAction(contact, activity)
            action.labelColor = textColor
            items.add(action)
        }
        if (addContactEnabled) {
            val addAction: MaterialPopupMenuBuilder.ItemHolder = MaterialPopupMenuBuilder.ItemHolder()
            addAction.label = host.getString(R.string.menu_add_to_contact)
            addAction.iconDrawable = ContextCompat.getDrawable(activity, R.drawable.person_add_fill)
            addAction.iconColor = iconColor
            // The callback receives the host fragment, not the activity, and looks up the
            // fragment's activity only when tapped.
            addAction.callback = AddContactAction(host, number)
            addAction.labelColor = textColor
            items.add(addAction)
        }
        val messageAction: MaterialPopupMenuBuilder.ItemHolder = MaterialPopupMenuBuilder.ItemHolder()
        messageAction.label = host.getString(R.string.message)
        messageAction.iconDrawable = ContextCompat.getDrawable(activity, R.drawable.chat_fill)
        messageAction.iconColor = iconColor
        messageAction.callback = SendMessageAction(host, number)
        messageAction.labelColor = textColor
        items.add(messageAction)
        val whatsAppAction: MaterialPopupMenuBuilder.ItemHolder = MaterialPopupMenuBuilder.ItemHolder()
        whatsAppAction.label = host.getString(R.string.whatsapp)
        whatsAppAction.iconDrawable = ContextCompat.getDrawable(activity, R.drawable.whatsapp_icon)
        whatsAppAction.iconColor = iconColor
        // WhatsApp uses the non-null addNumber, whereas the message and add-contact items use
        // number, which may be null and is forced with !! when tapped.
        whatsAppAction.callback = WhatsAppAction(host, addNumber)
        whatsAppAction.labelColor = textColor
        items.add(whatsAppAction)
    }
}
