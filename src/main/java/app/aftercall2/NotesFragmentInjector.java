/*
 * Contract that HiltNotesFragment casts its generated component to, to inject a NotesFragment.
 */
package app.aftercall2;

import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment;

public interface NotesFragmentInjector {
   void injectNotesFragment(NotesFragment fragment);
}
