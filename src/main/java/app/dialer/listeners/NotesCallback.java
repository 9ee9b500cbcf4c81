/*
 * Callback interface whose single method takes a NotesActivity.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity;

public interface NotesCallback {
   void onNotesReady(NotesActivity activity);
}
