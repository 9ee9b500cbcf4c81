package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// The app's alert-dialog builder: a Material alert dialog in the given theme overlay
// (such as R.style.MaterialAlertDialog_rounded).
open class AlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    MaterialAlertDialogBuilder(context, themeResId)
