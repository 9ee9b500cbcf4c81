package unnamed

import android.content.Context
import com.zenvovo.phoneapp.R
import dialogs.AlertDialogBuilder

class VideoRingNotSupportedDialog(
    private val context: Context,
    private val titleRes: Int
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setTitle(context.getString(titleRes))
        builder.params.message = context.getString(R.string.video_ring_not_supported_msg)
        builder.positiveButton(context.getString(R.string.change), MainThreadAltClickListener(DialogActionHandler(context, 0)))
        val cancelText = context.getString(R.string.cancel)
        // The cancel button does nothing besides closing the dialog
        DialogButtonHelper.negativeButton(DialogStrings.createDialogButton(cancelText, "getString(...)"), builder, cancelText)
    }
}
