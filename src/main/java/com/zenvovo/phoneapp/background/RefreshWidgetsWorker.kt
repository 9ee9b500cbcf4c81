/*
 * Redraws every home-screen widget stored in AppWidgetRepository from a Hilt-injected WorkManager
 * job. On the IO dispatcher it loads the stored widgets and calls updateWidget for each id,
 * passing the shared AppWidgetManager, ContactsHelper and repository.
 */
package com.zenvovo.phoneapp.background

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.ui.callbacks.ContactsHelper
import widgets.updateWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class RefreshWidgetsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val appWidgetRepository: AppWidgetRepository,
    private val appWidgetManager: AppWidgetManager,
    private val contactsHelper: ContactsHelper
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        return@withContext try {
            val appWidgets = appWidgetRepository.getAllWidgets()
            // onEach is used only to loop. An exception from any widget stops the loop, so later
            // widgets are skipped and the job reports failure.
            appWidgets.onEach {
                updateWidget(
                    context,
                    appWidgetManager,
                    it.appWidgetId,
                    contactsHelper,
                    appWidgetRepository
                )
            }
            // An empty widget list still yields success.
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
