/*
 * Callback that unboxes its Integer, discards it and returns Unit; a null argument throws
 * NullPointerException.
 */
package app.aftercall2;

public final class IntegerNoOpCallback implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
   public IntegerNoOpCallback() {
   }

   @Override
   public final kotlin.Unit invoke(Integer value) {
      ((Integer)value).intValue();
      return kotlin.Unit.INSTANCE;
   }
}
