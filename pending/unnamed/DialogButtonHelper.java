package unnamed;

import dialogs.AlertDialogBuilder;

public final class DialogButtonHelper {
    public static void setButtonListener(ContactsDialogFunction contactsDialogFunction, AlertDialogBuilder alertDialogBuilder, String label) {
        alertDialogBuilder.setActionButton(label, new MainThreadAltClickListener(contactsDialogFunction));
    }
}
