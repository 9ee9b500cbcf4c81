/*
 * On click it dismisses the CategorieOptionBs sheet and sends a DeleteAction to its action
 * listener, if one is set.
 */
package app.ui.sheets;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final /* synthetic */ CategorieOptionBs fragment;

    public SelectionClickListener(CategorieOptionBs categorieOptionBs) {
        this.fragment = categorieOptionBs;
    }

    @Override
    public final void onClick(View view) {
        CategorieOptionBs categorieOptionBs = this.fragment;
        // Dismissal comes first; the listener is read afterwards, and a null listener means the
        // delete choice is dropped.
        categorieOptionBs.dismiss();
        CategorieOptionBs.CategorieActionListener categorieActionListener = categorieOptionBs.getListener();
        if (categorieActionListener != null) {
            categorieActionListener.onActionSelected(new CategorieOptionBs.CategorieAction.DeleteAction());
        }
    }
}
