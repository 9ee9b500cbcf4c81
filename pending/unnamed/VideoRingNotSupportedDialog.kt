/*
 * Fills a dialog builder with a title, the not-supported message and two buttons. The positive
 * button uses DialogActionHandler with event 0, which opens AppRingerActivity.
 */
package unnamed

import android.content.Context
import com.zenvovo.phoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VideoRingNotSupportedDialog(
    private val context: Context,
    private val titleRes: Int
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(context.getString(titleRes))
        builder.params.message = context.getString(R.string.video_ring_not_supported_msg)
        // The click handler is wrapped in MainThreadAltClickListener rather than passed directly.
        builder.positiveButton(context.getString(R.string.change), MainThreadAltClickListener(DialogActionHandler(context, 0)))
        // createDialogButton throws if cancelText is null, and otherwise returns a function that
        // returns Unit.
        val cancelText = context.getString(R.string.cancel)
        // The cancel button does nothing besides closing the dialog
        DialogButtonHelper.negativeButton(DialogStrings.createDialogButton(cancelText, "getString(...)"), builder, cancelText)
    }
}
