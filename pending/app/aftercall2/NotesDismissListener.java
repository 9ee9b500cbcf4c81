/*
 * Click listener that passes Boolean.FALSE to the loading member of the fragment's
 * DialerViewModel, reading the view model from the fragment's viewModel holder on each click.
 */
package app.aftercall2;

import android.view.View;

import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment;

import app.dialer.viewmodel.DialerViewModel;

public final class NotesDismissListener implements View.OnClickListener {
   public final NotesFragment fragment;

   public NotesDismissListener(NotesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((DialerViewModel)this.fragment.viewModel.getValue()).loading.i(Boolean.FALSE);
   }
}
