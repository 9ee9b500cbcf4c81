/*
 * Handles a click by branching on kind. Kind 0 switches a JoltProPackages screen to tab 2. Any
 * other value opens a CategoryOptionSheet over a CategoriesActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.JoltProPackages;
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity;
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity.CategoryListener;

import ui.base.BaseActivity;
import kotlin.reflect.KProperty;
import app.ui.sheets.CategoryOptionSheet;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                // The target must match kind. For kind 0 it has to be a JoltProPackages, or this
                // cast throws ClassCastException.
                JoltProPackages activity = (JoltProPackages)baseActivity;
                KProperty<Object>[] properties = JoltProPackages.delegatedProperties;
                activity.selectTab(2, true);
                break;
            default:
                CategoriesActivity activity2 = (CategoriesActivity)baseActivity;
                int stability = CategoriesActivity.stability;
                // The listener wraps the same activity that hosts the sheet.
                CategoryListener listener = new CategoryListener(activity2);
                CategoryOptionSheet sheet = new CategoryOptionSheet();
                sheet.listener = listener;
                // The sheet is added through the activity's support fragment manager under the tag
                // "add_bs". FragmentManager can later find it again by that tag.
                sheet.show(activity2.getSupportFragmentManager(), "add_bs");
                break;
        }
    }
}
