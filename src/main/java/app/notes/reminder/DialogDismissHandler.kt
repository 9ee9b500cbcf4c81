/*
 * A dialog callback that ignores the DialogInterface it gets and does nothing.
 */
package app.notes.reminder

import android.content.DialogInterface

internal val DialogDismissHandler = {
    it: DialogInterface ->
}
