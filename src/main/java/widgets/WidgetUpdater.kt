package widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.ui.callbacks.ContactsHelper
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository

// Draws one contact widget: the contact it was set up with (AppWidget.data holds the contact id), with a call
// and a message button that open WidgetActionActivity with the contact's number.
suspend fun updateWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    contactsHelper: ContactsHelper,
    appWidgetRepository: AppWidgetRepository,
) {
    val appWidget = try {
        appWidgetRepository.getWidgetById(appWidgetId)
    } catch (e: Exception) {
        null
    } ?: return
    val contact = appWidget.data.toIntOrNull()?.let { contactsHelper.findContactById(it) }
    val views = RemoteViews(context.packageName, R.layout.contact_app_widget)
    views.setTextViewText(R.id.widget_contact_name, contact?.name.orEmpty())
    val number = contact?.phoneNumbers?.firstOrNull()?.number
    if (!number.isNullOrEmpty()) {
        views.setOnClickPendingIntent(
            R.id.widget_call, widgetAction(context, appWidgetId, number, "CALL_FROM_WIDGET")
        )
        views.setOnClickPendingIntent(
            R.id.widget_message, widgetAction(context, appWidgetId, number, "MESSAGE_FROM_WIDGET")
        )
    }
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

private fun widgetAction(context: Context, appWidgetId: Int, number: String, action: String): PendingIntent {
    val intent = Intent(action)
        .setClassName(context, "com.zenvovo.phoneapp.ui.widget.WidgetActionActivity")
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        .putExtra("PHONE_NUMBER", number)
    return PendingIntent.getActivity(
        context, appWidgetId * 2 + if (action == "CALL_FROM_WIDGET") 0 else 1, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
