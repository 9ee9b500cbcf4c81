package app.data.dao;

import com.zenvovo.phoneapp.data.model.AppWidget;

import java.util.List;

public interface AppWidgetDao {

    public Object insertAppWidget(AppWidget appWidget, mu.e_2<? super iu.w_2> continuation);

    public Object updateAppWidget(AppWidget appWidget, mu.e_2<? super iu.w_2> continuation);

    public Object getAppWidgetById(int appWidgetId, mu.e_2<? super AppWidget> continuation);

    public Object deleteAppWidgetById(int appWidgetId, mu.e_2<? super iu.w_2> continuation);

    public Object getAllAppWidgets(mu.e_2<? super List<AppWidget>> continuation);

}
