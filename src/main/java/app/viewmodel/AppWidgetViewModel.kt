/*
 * View model that only holds the widget repository; extension functions, such as the widget
 * insert, use it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository

class AppWidgetViewModel(val appWidgetRepository: AppWidgetRepository): ViewModel() {

}
