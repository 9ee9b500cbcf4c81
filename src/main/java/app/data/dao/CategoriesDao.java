package app.data.dao;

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

   androidx.room.g0_2 observeCategories();

   Object deleteCategory(Categories category, ou.c_2 continuation);

   List getCategoriesWithImages();

   List getCategoriesWithoutImages();

   Object countCategories(Continuation<? super Integer> continuation);

   Object deleteCategoryByName(String name, Continuation<? super Unit> continuation);
}
