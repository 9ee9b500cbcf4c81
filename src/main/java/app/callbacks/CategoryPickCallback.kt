/*
 * Handles a tap on a category. The special CAT_ADD entry opens an add sheet. In picker mode the
 * chosen category is returned to the caller as the activity result and the screen closes.
 * Otherwise the category is stored on the activity and an options sheet opens, with the activity
 * as its listener.
 */
package app.callbacks

import android.content.Intent
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.background.ViewAllCaegories
import app.ui.sheets.CategoryOptionSheet
import app.ui.sheets.CategorieOptionBs

class CategoryPickCallback(
  val activity: ViewAllCaegories,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    val category = p1 as Categories
    category.takeIf { it.category_type == "CAT_ADD" }?.let {
      val listener = ClickedItemNavigator(activity)
      val addBs = CategoryOptionSheet()
      addBs.listener = listener
      addBs.show(activity.supportFragmentManager, "add_bs")
    } ?: if (activity.pickerMode) activity.apply {
      val resultIntent = Intent()
      resultIntent.putExtra("CATEGORY", category)
      // A result code of -1 equals Activity.RESULT_OK, so the caller receives the category in the
      // CATEGORY extra.
      setResult(-1, resultIntent)
      finish()
    } else {
      // The category is saved first so the options sheet's callbacks, delivered to the activity,
      // know which category they act on.
      activity.selectedCategory = category
      val optionsBs = CategorieOptionBs()
      optionsBs.listener = activity
      optionsBs.show(activity.supportFragmentManager, "category_options")
    }

  }
}
