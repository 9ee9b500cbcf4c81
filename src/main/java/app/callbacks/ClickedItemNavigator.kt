/*
 * Opens the next screen when a choice is made in CategoryOptionSheet. Dismiss opens AddCategories
 * and Retry opens AddCategoriesVideos. Any other SelectionResult starts nothing, because the when
 * has no else branch.
 */
package app.callbacks

import android.content.Intent
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import android.app.Activity
import app.ui.sheets.CategoryOptionSheet

class ClickedItemNavigator(
    private val backgrounds: Activity
) : CategoryOptionSheet.CategorySelectListener{

    override fun onSelected(clicked: CategoryOptionSheet.SelectionResult) {
        backgrounds.let {
            when(clicked) {
                is CategoryOptionSheet.SelectionResult.Dismiss -> it.startActivity(Intent(it, AddCategories::class.java))
                is CategoryOptionSheet.SelectionResult.Retry -> it.startActivity(Intent(it, AddCategoriesVideos::class.java))
            }
        }

    }
}
