/*
 * Adds an action button with the given label to the dialog builder; its click posts the given
 * function to the main thread.
 */
package unnamed;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogButtonHelper {
    public static void setButtonListener(ContactsDialogFunction contactsDialogFunction, MaterialAlertDialogBuilder alertDialogBuilder, String label) {
        alertDialogBuilder.setActionButton(label, new MainThreadAltClickListener(contactsDialogFunction));
    }
}
