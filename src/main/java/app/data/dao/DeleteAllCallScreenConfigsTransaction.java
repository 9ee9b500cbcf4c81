package app.data.dao;

public final class DeleteAllCallScreenConfigsTransaction implements wu.l_2 {
   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException __rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String _sql = "DELETE FROM callscreenconfig";
         o5.d_2 _stmt = ((o5.b_2) connection).O0(_sql);
         try {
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
