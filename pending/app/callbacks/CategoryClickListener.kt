/*
 * Routes the choice made in the category option sheet to the matching add screen: a Dismiss result
 * starts AddCategories and a Retry result starts AddCategoriesVideos, each through a fresh Intent
 * from the given CategoriesActivity.
 */
package app.callbacks

import android.content.Intent
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity
import app.ui.sheets.CategoryOptionSheet

class CategoryClickListener(private val activity: CategoriesActivity) : CategoryOptionSheet.CategorySelectListener {
    override fun onSelected(clicked: CategoryOptionSheet.SelectionResult) {
        when (clicked) {
            is CategoryOptionSheet.SelectionResult.Dismiss -> activity.startActivity(
                Intent(
                    activity,
                    AddCategories::class.java
                )
            )
            is CategoryOptionSheet.SelectionResult.Retry ->
                activity.startActivity(Intent(activity, AddCategoriesVideos::class.java))
        }
    }
}
