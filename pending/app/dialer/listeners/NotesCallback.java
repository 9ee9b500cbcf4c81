package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.NotesActivity;

public interface NotesCallback {
   void onNotesReady(NotesActivity activity);
}
