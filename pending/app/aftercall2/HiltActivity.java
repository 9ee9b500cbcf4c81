/*
 * Base activity that owns one lazily created component manager and routes component lookup, view
 * model factory creation and lifecycle hooks through it. The constructor hands a
 * ContextAvailableInjector for this activity to X. generatedComponent always goes through
 * getComponentManager, so the manager exists before first use. onCreate calls b() on the manager
 * only after super.onCreate has run, and onDestroy clears the a field of the manager's e holder.
 */
package app.aftercall2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class HiltActivity extends g.e_2 implements tr.c_2 {
   /**
    * Volatile, so a manager built by one thread is fully visible to threads that read it without
    * taking the lock.
    */
   public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltActivity() {
      this.X(new ContextAvailableInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // requireNonNull makes a missing default factory fail here, before it is wrapped.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      qr.a_2.c_2 factories = ((qr.a_2.a_3)lr.a_2.b(this, qr.a_2.a_3.class)).a();
      return new qr.b_2(factories.a, Objects.requireNonNull(defaultFactory), factories.b);
   }

   // Lazily creates the component manager with double-checked locking.
   public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getComponentManager().b();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      dagger.hilt.android.internal.managers.f_2 holder = this.getComponentManager().e;
      // The holder may be absent, so only an existing one is cleared.
      if (holder != null) {
         holder.a = null;
      }

   }
}
