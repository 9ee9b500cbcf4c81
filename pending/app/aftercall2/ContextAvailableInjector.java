/*
 * Runs the activity injection step at most once for its HiltActivity host. The first call sets the
 * host's injected flag, fetches the generated component and casts it to ActivityInjectorComponent,
 * and any later call returns without doing anything.
 */
package app.aftercall2;

import androidx.activity.ComponentActivity;

import com.zenvovo.phoneapp.modules.dialer.fragments.TestGalveRia;

public final class ContextAvailableInjector implements c.b_2 {
   public final HiltActivity host;

   public ContextAvailableInjector(HiltActivity host) {
      this.host = host;
   }

   @Override
   public final void a(ComponentActivity activity) {
      HiltActivity host = this.host;
      if (!host.injected) {
         host.injected = true;
         ActivityInjectorComponent component = (ActivityInjectorComponent)host.generatedComponent();
         TestGalveRia style = (TestGalveRia)host;
         component.getClass();
      }

   }
}
