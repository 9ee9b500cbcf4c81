/*
 * Configures the font picker alert dialog with a title, cancel-on-back behaviour, the font list as
 * its content view, an apply button and a cancel button. The apply button goes through
 * MainThreadAltClickListener to a DialogConfirmListener2. That listener is given the activity and
 * the same font reference that holds the current selection.
 */
package app.settings

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity
import app.callbacks.DialogConfirmListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.FontRecyclerHolder
import unnamed.DialogButtonHelper
import unnamed.DialogStrings
import unnamed.MainThreadAltClickListener
import kotlin.jvm.internal.Ref

class FontPickerDialogBuilder(
    private val activity: PersonalizeJoltActivity, private val fontAdapterHolder: FontRecyclerHolder, private val fontRef: Ref.ObjectRef<String?>)


    : Function1<MaterialAlertDialogBuilder, Unit> {
        override fun invoke(alertDialog: MaterialAlertDialogBuilder) {
            alertDialog.setTitle(activity.getString(R.string.app_font))
            alertDialog.setCancelable(true)
            // The holder's RecyclerView becomes the dialog content directly, so it must not still
            // be attached to another parent when the dialog is shown.
            alertDialog.setView(fontAdapterHolder.recyclerView)
            val apply = activity.getString(R.string.apply_now)
            val confirmListener =
                DialogConfirmListener2(
                    activity,
                    fontRef,
                    1,
                )
            // The confirm listener is wrapped rather than passed straight to setPositiveButton, so
            // clicks reach it through MainThreadAltClickListener.
            alertDialog.setPositiveButton(apply, MainThreadAltClickListener(confirmListener))
            val cancelText = activity.getString(R.string.cancel)
            val cancel = DialogStrings.createDialogButton(cancelText, "getString(...)")
            // The cancel button is attached through DialogButtonHelper with the localized cancel
            // text, not through a setNegativeButton call here.
            DialogButtonHelper.setButtonListener(cancel, alertDialog, cancelText)
        }
    }
