/*
 * Keeps the AddCategories screen in step with the chosen category type. The custom layout is shown
 * only for the custom button and the hint text is switched. Choosing random also clears the
 * selected images and repopulates the image list.
 */
package app.callbacks

import android.widget.RadioGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import app.util.hideSoftKeyboard
import utils.setVisible

class CategoryTypeChangeListener(
    private val activity: AddCategories
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        hideSoftKeyboard(activity)
        activity.binding.customLayout.setVisible(checkedId == R.id.customRadioButton)
        // For the random button the method returns early after setting random_cat_hint. Every
        // other id falls through to custom_cat_hint.
        if (checkedId == R.id.randomRadioButton) {
            activity.selectedImages.clear()
            activity.populateImages()
            activity.binding.hintText.setText(R.string.random_cat_hint)
            return
        }
        activity.binding.hintText.setText(R.string.custom_cat_hint)
    }
}
