/*
 * Declares category data access: methods taking a Continuation are suspending calls whose result
 * arrives through it, the others return directly, and observeCategories gives a LiveData list that
 * observers watch instead of a one-off read.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.zenvovo.phoneapp.data.model.Categories;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface CategoriesDao {
   Object insertCategories(List<Categories> categories, Continuation<? super Unit> continuation);

   Object insertCategory(Categories category, Continuation<? super Unit> continuation);

   List<Categories> getAllCategories();

   Categories getOldestCategory();

   Categories getCategoryByName(String categoryName);

   LiveData<List<Categories>> observeCategories();

   /**
    * Takes a raw Continuation, so this signature does not fix its result type.
    */
   Object deleteCategory(Categories category, Continuation continuation);

   List<Categories> getCategoriesWithImages();

   List<Categories> getCategoriesWithoutImages();

   Object countCategories(Continuation<? super Integer> continuation);

   Object deleteCategoryByName(String name, Continuation<? super Unit> continuation);
}
