package app.aftercall2;

public final class IntegerNoOpCallback implements wu.l_2 {
   public IntegerNoOpCallback() {
   }

   @Override
   public final Object invoke(Object value) {
      ((Integer)value).intValue();
      return iu.w_2.a;
   }
}
