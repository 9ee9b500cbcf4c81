/*
 * Declares suspending storage calls for app widgets as Java sees them: each takes a Continuation
 * and returns Object, which holds either the result or Kotlin's suspension marker, so callers must
 * treat the return as untyped.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.zenvovo.phoneapp.data.model.AppWidget;

import java.util.List;

public interface AppWidgetDao {

    public Object insertAppWidget(AppWidget appWidget, Continuation<? super Unit> continuation);

    public Object updateAppWidget(AppWidget appWidget, Continuation<? super Unit> continuation);

    public Object getAppWidgetById(int appWidgetId, Continuation<? super AppWidget> continuation);

    public Object deleteAppWidgetById(int appWidgetId, Continuation<? super Unit> continuation);

    public Object getAllAppWidgets(Continuation<? super List<AppWidget>> continuation);

}
