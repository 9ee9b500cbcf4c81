package app.data.dao;

public final class DeleteAppWidgetByIdTransaction implements wu.l_2 {
   public final int appWidgetId;

   public DeleteAppWidgetByIdTransaction(int appWidgetId) {
      this.appWidgetId = appWidgetId;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         int appWidgetId = this.appWidgetId;
         String _sql = "DELETE FROM app_widget WHERE appWidgetId = ?";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         long _argValue = appWidgetId;
         try {
            _stmt.g(1, _argValue);
            _stmt.J0();
            return iu.w_2.a;
         } finally {
            _stmt.close();
         }
      } catch (Throwable thrown) {
         throw __rethrow(thrown);
      }
   }
}
