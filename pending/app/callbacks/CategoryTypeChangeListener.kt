package app.callbacks

import android.widget.RadioGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import extensions.visibleIf
import util.hideSoftKeyboard

class CategoryTypeChangeListener(
    private val activity: AddCategories
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        hideSoftKeyboard(activity)
        activity.binding.customLayout.visibleIf(checkedId == R.id.customRadioButton)
        if (checkedId == R.id.randomRadioButton) {
            activity.selectedPaths.clear()
            activity.refreshLabels()
            activity.binding.hintText.setText(R.string.random_cat_hint)
            return
        }
        activity.binding.hintText.setText(R.string.custom_cat_hint)
    }
}
