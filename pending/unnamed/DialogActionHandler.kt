package unnamed

import android.content.Context
import android.content.Intent
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity
import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity
import util.hide

class DialogActionHandler(
    private val context: Context,
    private val eventId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (eventId) {
            0 -> {
                context.startActivity(Intent(context, AppRingerActivity::class.java))
            }
            else -> {
                val list = p1 as List<Nothing>
                (context as ContactPickerActivity).contacts.clear()
                context.contacts.addAll(list)
                context.contactsAdapter.updateList(list)
                context.binding.loading.container.hide()
            }
        }
        return Unit
    }
}
