/*
 * Implements the category DAO over a DhunDb_Impl database by handing small connection functions to
 * Room's DBUtil. Reads pass read-only true and transaction false. Writes pass read-only false and
 * transaction true, so each write runs inside its own transaction. Suspending methods return
 * through the supplied Continuation and blocking ones return on the calling thread.
 * observeCategories builds a LiveData that the invalidation tracker re-runs whenever the
 * categories table changes.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import com.zenvovo.phoneapp.data.model.Categories;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class CategoriesDaoImpl implements CategoriesDao {
    /**
     * Insert adapter that writes with INSERT OR REPLACE; insertCategory uses it.
     */
    public final CategoriesInsertAdapter categoriesInsertAdapter = new CategoriesInsertAdapter(0);
    public final CategoriesInsertIgnoreAdapter categoriesInsertIgnoreAdapter = new CategoriesInsertIgnoreAdapter(0);
    public final CategoriesUpdateAdapter categoriesUpdateAdapter = new CategoriesUpdateAdapter();
    /**
     * The database every method runs against, set once in the constructor.
     */
    public final DhunDb_Impl db;

    public CategoriesDaoImpl(DhunDb_Impl dhunDb_Impl) {
        this.db = dhunDb_Impl;
    }

    @Override // app.data.dao.CategoriesDao
    public final Object insertCategories(List<Categories> list, Continuation<? super Unit> $completion) {
        AssignedContactsInsertTransaction categoriesInsertTransaction = new AssignedContactsInsertTransaction(this, list);
        // The transaction object receives this DAO and the whole list, so the entire list is
        // written within one transaction.
        return DBUtil.performSuspending(this.db, false, true, categoriesInsertTransaction, $completion);
    }

    @Override // app.data.dao.CategoriesDao
    public final List getCategoriesWithImages() {
        DhunDb_Impl dhunDb_Impl = this.db;
        // The result comes back on the calling thread. The cast to List relies on
        // CategoriesWithImagesQuery returning one.
        return (List) DBUtil.performBlocking(dhunDb_Impl, true, false, new CategoriesWithImagesQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final LiveData observeCategories() {
        DhunDb_Impl dhunDb_Impl = this.db;
        // The LiveData tracks only the categories table, and the false flag keeps its query out of
        // a transaction. AllCategoriesQuery computes each fresh value.
        return dhunDb_Impl.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new AllCategoriesQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final Object insertCategory(Categories categories, Continuation<? super Unit> $completion) {
        // The lambda captures categories and the insert adapter, then runs on the connection
        // DBUtil provides. A row that clashes with an existing one is replaced rather than raising
        // an error.
        return DBUtil.performSuspending(this.db, false, true, _connection -> {
            categoriesInsertAdapter.insert(_connection, categories);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override // app.data.dao.CategoriesDao
    public final Object countCategories(Continuation<? super Integer> $completion) {
        DhunDb_Impl dhunDb_Impl = this.db;
        // Runs read-only with no transaction, and the Integer result is delivered through
        // $completion.
        return DBUtil.performSuspending(dhunDb_Impl, true, false, new CategoriesCountQuery(), $completion);
    }

    @Override // app.data.dao.CategoriesDao
    public final Object deleteCategory(Categories categories, Continuation $completion) {
        CategoriesInsertTransaction categoryDeleteTransaction = new CategoriesInsertTransaction(this, categories);
        // Runs a CategoriesInsertTransaction built from this DAO and the category, as a write
        // inside a transaction.
        return DBUtil.performSuspending(this.db, false, true, categoryDeleteTransaction, $completion);
    }

    @Override // app.data.dao.CategoriesDao
    public final List<Categories> getAllCategories() {
        return (List) DBUtil.performBlocking(this.db, true, false, new AllCategoriesQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final Object deleteCategoryByName(String str, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(this.db, false, true, _connection -> {
            // Removes every row whose category_name equals str. If no row matches, the statement
            // still succeeds and nothing changes.
            SQLiteStatement statement = _connection.prepare("DELETE FROM categories where category_name =?");
            try {
                statement.bindText(1, str);
                // One step fully runs the DELETE. The finally block closes the statement even if
                // binding or stepping throws.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    @Override // app.data.dao.CategoriesDao
    public final Categories getCategoryByName(String str) {
        // The query object carries str for binding, and its result is cast to Categories.
        return (Categories) DBUtil.performBlocking(this.db, true, false, new CategoryByNameQuery(str));
    }

    @Override // app.data.dao.CategoriesDao
    public final Categories getOldestCategory() {
        // FirstCategoryQuery decides which row is returned; the result is cast to Categories.
        return (Categories) DBUtil.performBlocking(this.db, true, false, new FirstCategoryQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final List getCategoriesWithoutImages() {
        DhunDb_Impl dhunDb_Impl = this.db;
        return (List) DBUtil.performBlocking(dhunDb_Impl, true, false, new CategoriesWithoutImagesQuery());
    }
}
