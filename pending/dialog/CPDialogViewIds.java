/*
 * Holds the resource IDs of the country picker dialog's layout and views, read from R with no
 * instance fields, so every instance behaves the same in equals, hashCode and toString.
 */
package dialog;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.IntHashCombiner;

/**
 * IDs of the UI elements of the country picker dialog.
 */
public final class CPDialogViewIds {
    @Override
    public final boolean equals(Object o) {
        Integer clearSelectionButtonId = R.id.btnClearSelection;
        Integer clearQueryImageViewId = R.id.imgClearQuery;
        Integer queryEditTextId = R.id.etQuery;
        Integer titleTextViewId = R.id.tvTitle;
        // With no fields, each Integer is compared with itself, so any two CPDialogViewIds
        // instances are equal.
        return this == o || o instanceof CPDialogViewIds && titleTextViewId.equals(titleTextViewId)
                && queryEditTextId.equals(queryEditTextId) && clearQueryImageViewId.equals(clearQueryImageViewId)
                && clearSelectionButtonId.equals(clearSelectionButtonId);
    }

    @Override
    public final int hashCode() {
        // Chains the layout, clParent and rvCountryList through IntHashCombiner.combine, then
        // folds in the four view IDs by adding each hash and multiplying by 31, the last only
        // added; the value is the same for every instance, matching equals.
        int result = IntHashCombiner.combine(R.id.rvCountryList, IntHashCombiner.combine(R.id.clParent, Integer.hashCode(R.layout.cp_dialog) * 31, 31), 31);
        int withTitle = (Integer.valueOf(R.id.tvTitle).hashCode() + result) * 31;
        int withQuery = (Integer.valueOf(R.id.etQuery).hashCode() + withTitle) * 31;
        int withClearQuery = (Integer.valueOf(R.id.imgClearQuery).hashCode() + withQuery) * 31;
        return Integer.valueOf(R.id.btnClearSelection).hashCode() + withClearQuery;
    }

    @Override
    public final String toString() {
        // The first three values are fixed in the string; the other four are read from R on each
        // call.
        return "CPDialogViewIds(layoutId=2131624106, containerId=2131427734, recyclerViewId=2131428883, titleTextViewId="
                + String.valueOf(Integer.valueOf(R.id.tvTitle)) + ", queryEditTextId="
                + String.valueOf(Integer.valueOf(R.id.etQuery)) + ", clearQueryImageViewId="
                + String.valueOf(Integer.valueOf(R.id.imgClearQuery)) + ", clearSelectionButtonId="
                + String.valueOf(Integer.valueOf(R.id.btnClearSelection)) + ")";
    }
}
