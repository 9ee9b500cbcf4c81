package app.data.dao;

import app.fragments.actions.CategoryLoader;
import com.zenvovo.phoneapp.data.model.Categories;
import com.zenvovo.phoneapp.data.repo.RepoComputeFunction;
import com.zenvovo.phoneapp.data.repo.RepoDialogFunction;
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction;
import com.zenvovo.phoneapp.data.room.DhunDb_Impl;
import coroutineimpl.SuspendFrame;
import coroutines.SuspendCallback;
import dbutil.DbMigrationHelper;
import runtime.VoidResult;

import java.util.List;

public final class CategoriesDaoImpl implements CategoriesDao {
    public final CategoriesInsertAdapter categoriesInsertAdapter = new CategoriesInsertAdapter(0);
    public final CategoriesInsertIgnoreAdapter categoriesInsertIgnoreAdapter = new CategoriesInsertIgnoreAdapter(0);
    public final CategoriesUpdateAdapter categoriesUpdateAdapter = new CategoriesUpdateAdapter();
    public final DhunDb_Impl db;

    public CategoriesDaoImpl(DhunDb_Impl dhunDb_Impl) {
        this.db = dhunDb_Impl;
    }

    @Override // app.data.dao.CategoriesDao
    public final Object insertCategories(List<Categories> list, SuspendCallback<? super VoidResult> $completion) {
        CategoriesInsertTransaction categoriesInsertTransaction = new CategoriesInsertTransaction(this, list);
        return DbMigrationHelper.performSuspending(this.db, $completion, categoriesInsertTransaction, false, true);
    }

    @Override // app.data.dao.CategoriesDao
    public final List getCategoriesWithImages() {
        DhunDb_Impl dhunDb_Impl = this.db;
        return (List) DbMigrationHelper.performBlocking(dhunDb_Impl, true, false, new CategoriesWithImagesQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final androidx.room.g0_2 observeCategories() {
        DhunDb_Impl dhunDb_Impl = this.db;
        return dhunDb_Impl.getInvalidationTracker().b(new String[]{"categories"}, new RepoComputeFunction(1));
    }

    @Override // app.data.dao.CategoriesDao
    public final Object insertCategory(Categories categories, SuspendCallback<? super VoidResult> $completion) {
        BackupDialogCallback backupDialogCallback = new BackupDialogCallback(0, this, categories);
        return DbMigrationHelper.performSuspending(this.db, $completion, backupDialogCallback, false, true);
    }

    @Override // app.data.dao.CategoriesDao
    public final Object countCategories(SuspendCallback<? super Integer> $completion) {
        DhunDb_Impl dhunDb_Impl = this.db;
        return DbMigrationHelper.performSuspending(dhunDb_Impl, $completion, new CategoriesCountQuery(), true, false);
    }

    @Override // app.data.dao.CategoriesDao
    public final Object deleteCategory(Categories categories, SuspendFrame $completion) {
        CategoryDeleteTransaction categoryDeleteTransaction = new CategoryDeleteTransaction(this, categories);
        return DbMigrationHelper.performSuspending(this.db, $completion, categoryDeleteTransaction, false, true);
    }

    @Override // app.data.dao.CategoriesDao
    public final List<Categories> getAllCategories() {
        return (List) DbMigrationHelper.performBlocking(this.db, true, false, new CategoryLoader(1));
    }

    @Override // app.data.dao.CategoriesDao
    public final Object deleteCategoryByName(String str, SuspendCallback<? super VoidResult> $completion) {
        RepoDialogFunction repoDialogFunction = new RepoDialogFunction(str, 3);
        return DbMigrationHelper.performSuspending(this.db, $completion, repoDialogFunction, false, true);
    }

    @Override // app.data.dao.CategoriesDao
    public final Categories getCategoryByName(String str) {
        return (Categories) DbMigrationHelper.performBlocking(this.db, true, false, new RepoDispatchFunction(str, 2));
    }

    @Override // app.data.dao.CategoriesDao
    public final Categories getOldestCategory() {
        return (Categories) DbMigrationHelper.performBlocking(this.db, true, false, new FirstCategoryQuery());
    }

    @Override // app.data.dao.CategoriesDao
    public final List getCategoriesWithoutImages() {
        DhunDb_Impl dhunDb_Impl = this.db;
        return (List) DbMigrationHelper.performBlocking(dhunDb_Impl, true, false, new CategoriesWithoutImagesQuery());
    }
}
