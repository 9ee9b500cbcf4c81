/*
 * Builds a contact widget record that links a widget id to a contact and stores it through the
 * widget repository.
 */
package app.viewmodel

import com.zenvovo.phoneapp.data.model.AppWidget

suspend fun AppWidgetViewModel.addUpdateWidgetContinuation(widgetId: Int, contactId: Int) {
    // The contact id is stored as text, and the type is set to the fixed contact-widget tag.
    val appWidget = AppWidget(
        widgetId,
        contactId.toString(),
            "CONTACT_WIDGET")
    appWidgetRepository.insert(appWidget)
}
