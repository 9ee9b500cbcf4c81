/*
 * Fills a Material alert builder with the block-contact title, message and two buttons, and leaves
 * creating and showing the dialog to the caller.
 */
package app.dialer.listeners

import app.block.ContactBlockHandler
import unnamed.MainThreadAltClickListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Configures the block-contact confirmation dialog.
 */
internal class BlockContactDialog(
    private val activity: ContactDetailActivity
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        // Set dialog properties
        builder.setCancelable(true)
        builder.setTitle(activity.getString(R.string.block_contact))
        builder.setMessage(activity.getString(R.string.block_contact_desc))
        // Set positive button
        val blockLabel = activity.getString(R.string.menu_block)
        // Only this button runs code: its click goes through MainThreadAltClickListener to a
        // ContactBlockHandler made with the activity and 1.
        builder.setPositiveButton(blockLabel, MainThreadAltClickListener(ContactBlockHandler(activity, 1)))
        // Set negative button
        val cancelLabel = activity.getString(R.string.cancel)
        // With a null listener, Cancel only closes the dialog, since AlertDialog buttons dismiss
        // it on click.
        builder.setNegativeButton(cancelLabel, null)
    }
}
