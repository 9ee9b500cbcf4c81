package app.dialer.listeners

import app.block.ContactBlockHandler
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import lf.b_2

/**
 * Configures the block-contact confirmation dialog.
 */
internal class BlockContactDialog(
    private val activity: ContactDetailActivity
) : Function1<b_2, Unit> {
    override fun invoke(builder: b_2) {
        // Set dialog properties
        builder.a.m = true
        builder.q(activity.getString(R.string.block_contact))
        builder.a.f = activity.getString(R.string.block_contact_desc)
        // Set positive button
        val blockLabel = activity.getString(R.string.menu_block)
        builder.n(blockLabel, MainThreadAltClickListener(ContactBlockHandler(activity, 1)))
        // Set negative button
        val cancelLabel = activity.getString(R.string.cancel)
        DialogButtonHelper.setButtonListener(
            DialogStrings.createDialogButton(cancelLabel, "getString(...)"),
            builder, cancelLabel
        )
    }
}
