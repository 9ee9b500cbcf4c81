package app.data.dao;

public final class DeleteCallScreenConfigByIdTransaction implements wu.l_2 {
   public final int configId;

   public DeleteCallScreenConfigByIdTransaction(int configId) {
      this.configId = configId;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         int configId = this.configId;
         String _sql = "DELETE FROM callscreenconfig where db_id =?";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         long _argValue = configId;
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
