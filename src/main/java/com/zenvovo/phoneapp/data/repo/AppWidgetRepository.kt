/*
 * Runs widget DAO operations for callers in coroutines, moving most of them onto Dispatchers.IO so
 * callers need not switch threads for database work.
 */
package com.zenvovo.phoneapp.data.repo

import app.data.dao.AppWidgetDao
import com.zenvovo.phoneapp.data.model.AppWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppWidgetRepository(private val appWidgetDao: AppWidgetDao) {

    /**
     * Unlike the other methods this does not switch to Dispatchers.IO, so it runs on whatever
     * dispatcher the caller uses.
     */
    suspend fun getAllWidgets(): List<AppWidget> {
        return appWidgetDao.getAllAppWidgets()
    }

    /**
     * withContext hands back the DAO's result from the IO dispatcher.
     */
    suspend fun getWidgetById(id: Int): AppWidget {
        return withContext(Dispatchers.IO) {
            appWidgetDao.getAppWidgetById(id)
        }
    }

    suspend fun insert(appWidget: AppWidget) {
        withContext(Dispatchers.IO) {
            appWidgetDao.insertAppWidget(appWidget)
        }
    }

    suspend fun deleteWidgetById(widgetId: Int) {
        withContext(Dispatchers.IO) {
            appWidgetDao.deleteAppWidgetById(widgetId)
        }
    }

    suspend fun update(widget: AppWidget) {
        withContext(Dispatchers.IO) {
            appWidgetDao.updateAppWidget(widget)
        }
    }

}
