/*
 * Function1 that receives a list of Categories, appends each category's name to the owning
 * AddCategories activity's categoryNames, and returns Unit.
 */
package app.callbacks;

import com.zenvovo.phoneapp.data.model.Categories;
import com.zenvovo.phoneapp.ui.activities.background.AddCategories;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddCategoriesNameCollector implements Function1 {

    public final AddCategories thisActivity;

    public AddCategoriesNameCollector(AddCategories activity) {
        thisActivity = activity;
    }

    @Override
    public Object invoke(Object result) {
        List categoriesList = (List) result;
        // A null result adds nothing; otherwise names are appended in list order with no duplicate
        // check here.
        if (categoriesList != null) {
            Iterator iterator = categoriesList.iterator();
            while (iterator.hasNext()) {
                Categories category = (Categories) iterator.next();
                thisActivity.categoryNames.add(category.getCategory_name());
            }
        }
        return Unit.INSTANCE;
    }
}
