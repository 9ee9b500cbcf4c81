/*
 * Fragment base that supplies a Hilt context wrapper and runs member injection once. Both onAttach
 * overloads call ensureContextWrapper before inject, so the wrapper exists before injection.
 * getContext and onGetLayoutInflater then hand out wrapped contexts, so both fragment code and
 * inflated views see the injection-aware context rather than the raw base context.
 */
package app.aftercall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.ScreenFragment;

public abstract class BindingFragment extends ScreenFragment {
   public ContextWrapper contextWrapper;
   public boolean contextReady;
   public boolean injected;

   public BindingFragment(int layoutId, boolean flag) {
      super(layoutId, flag);
      this.contextReady = false;
      this.injected = false;
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // contextReady stores the flag read here. When it is true, getContext keeps returning the
         // wrapper after the base context is gone; when it is false, getContext returns null then.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so repeated attaches skip injection. The cast
         // requires this object to be a VoicemailFragment, otherwise a ClassCastException is
         // thrown.
         this.injected = true;
         ((TestAnsweringInjector)this.generatedComponent()).injectTestGalveRia((VoicemailFragment)this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper kept from an earlier attach must point to this same activity; a different
      // activity makes checkState throw IllegalStateException.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a wrapper around the inflater's context, not the fragment's cached
      // wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
