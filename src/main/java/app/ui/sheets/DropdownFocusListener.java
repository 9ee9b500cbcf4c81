/*
 * Closes the emoji popup when the watched view gains focus while the popup is showing.
 */
package app.ui.sheets;

import android.view.View;

import popup.EmojiPopupController;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ EmojiPopupController dropdown;

    public DropdownFocusListener(EmojiPopupController emojiPopupController) {
        this.dropdown = emojiPopupController;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EmojiPopupController emojiPopupController = this.dropdown;
        // Losing focus, or gaining it while the popup is hidden, does nothing.
        if (z && emojiPopupController.getPopupWindow().isShowing()) {
            emojiPopupController.dismiss();
        }
    }
}
