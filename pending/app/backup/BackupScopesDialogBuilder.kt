/*
 * Turns an AlertDialog builder into a cancelable multi-choice list of backup scopes, each shown
 * through getScopeLabel. The same selected set goes both to ChoiceSelectionListener, which gets
 * each toggle, and to the Save button's ContactDedupeOrScopeCallback. That callback, wrapped in
 * MainThreadAltClickListener, receives the set as it stands when Save is tapped.
 */
package app.backup

import androidx.appcompat.app.AlertDialog
import app.ui.callbacks.ContactDedupeOrScopeCallback
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.backup.GoogleDriveBackup
import extensions.negativeButton
import unnamed.MainThreadAltClickListener

class BackupScopesDialogBuilder(
    private val items: List<String>,
    private val checked: BooleanArray,
    private val activity: GoogleDriveBackup,
    private val selected: MutableSet<String>
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        with(builder) {
            setCancelable(true)
            // The checked array gives each item's initial tick and lines up with items by
            // position.
            setMultiChoiceItems(
                items.map { activity.backupHelper.getScopeLabel(it) }.toTypedArray(),
                checked,
                ChoiceSelectionListener(
                    items,
                    selected
                )
            )
            setPositiveButton(
                activity.getString(R.string.save),
                MainThreadAltClickListener(
                    ContactDedupeOrScopeCallback(
                        1,
                        activity,
                        selected
                    )
                )
            )
            // Cancel does not clear the selected set, so the caller owns what remains in it.
            negativeButton(activity.getString(R.string.cancel))
        }
    }
    }
