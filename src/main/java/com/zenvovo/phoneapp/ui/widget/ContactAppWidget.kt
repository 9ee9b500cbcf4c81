/*
 * Keeps each placed home-screen widget drawn and its stored record in step with widget lifecycle
 * callbacks. Every callback hands its work to executeOnScope, whose block can call the suspending
 * redraw. Redraws go through a private wrapper that passes the injected contacts helper and widget
 * repository to the shared top-level updateWidget. Deletions remove the repository rows for the
 * removed widget ids.
 */
package com.zenvovo.phoneapp.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository
import app.ui.callbacks.ContactsHelper
import dagger.hilt.android.AndroidEntryPoint
import utils.executeOnScope
import javax.inject.Inject
import widgets.updateWidget

@AndroidEntryPoint
class ContactAppWidget : Hilt_ContactAppWidget() {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var appWidgetRepository: AppWidgetRepository

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        executeOnScope {
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        executeOnScope {
            appWidgetIds.forEach { appWidgetRepository.deleteWidgetById(it) }
        }
    }

    /**
     * No setup or teardown is done when the first widget is added or the last removed.
     */
    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // There may be multiple widgets active, so update all of them
        executeOnScope {
            appWidgetIds.forEach { appWidgetId ->
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    private suspend fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        // The five-argument call can only match the imported top-level function of the same name,
        // so this delegates rather than recursing.
        updateWidget(context, appWidgetManager, appWidgetId, contactsHelper, appWidgetRepository)
    }
}
