/*
 * Action whose every call just returns the shared value a of iu.w_2.
 */
package app.aftercall2;

public final class NoOpAction implements wu.a_2 {
   public NoOpAction() {
   }

   @Override
   public final Object invoke() {
      return iu.w_2.a;
   }
}
