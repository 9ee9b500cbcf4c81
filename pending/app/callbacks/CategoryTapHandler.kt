/*
 * Routes a tap on a category item: the "CAT_ADD" entry opens CategoryOptionSheet with a
 * CategoryClickListener, and any other category opens CategorieOptionBs with the activity as its
 * listener.
 */
package app.callbacks

import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity
import app.ui.sheets.CategorieOptionBs
import app.ui.sheets.CategoryOptionSheet

class CategoryTapHandler(
    private val activity: CategoriesActivity,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val category = p1 as Categories
        if (category.getCategory_type() == "CAT_ADD") {
            val listener = CategoryClickListener(this.activity)
            val categoryOptionSheet = CategoryOptionSheet()
            categoryOptionSheet.listener = listener
            categoryOptionSheet.show(this.activity.getSupportFragmentManager(), "add_bs")
        } else {
            // Stored on the activity before the sheet opens so later handlers, such as the mode 0
            // delete in DeleteSelectionLambda, read this category from there.
            this.activity.selectedCategory = category
            val backgroundOptionsBs = CategorieOptionBs()
            backgroundOptionsBs.listener = this.activity
            backgroundOptionsBs.show(this.activity.getSupportFragmentManager(), "category_options")
        }
    }
}
