/*
 * Opens the notes screen to add a note for the contact shown in the contact detail activity. It
 * wraps the contact's name and display phone in one CallerInfo, puts that list into an intent with
 * the add and manual-source extras, starts NotesActivity and logs an analytics event.
 */
package app.dialer.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.zenvovo.phoneapp.data.model.notes.CallerInfo;
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import utils.ViewUtils;
import app.ui.fragment.AnalyticsEvent;

import java.util.ArrayList;

public final class ContactNoteAction implements Function0 {
   public final ContactDetailActivity activity;

   public final LinearLayout sectionNotes;

   public ContactNoteAction(ContactDetailActivity activity, LinearLayout sectionNotes) {
      this.activity = activity;
      this.sectionNotes = sectionNotes;
   }

   @Override
   public final Object invoke() {
      int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
      // name is first the fallback and is then reused to hold the display phone; when there is no
      // current contact, both name and number become empty strings.
      String name = "";
      ArrayList<CallerInfo> numbers = new ArrayList<>();
      Contact current = activity.getContact();

      // A contact with a null display phone still gets an entry, with an empty number.
      numbers.add(new CallerInfo(0, current != null ? current.getName() : name,
              current != null && (name = current.getDisplay_phone()) != null ? name : ""));

      // The intent is built from the notes section's context but started through the activity.
      Context context = this.sectionNotes.getContext();
      Intent intent = new Intent(context, NotesActivity.class);

      intent.putExtra("NOTE_ACTION", "NOTE_ADD");
      intent.putExtra("NOTE_FROM", "NOTE_FROM_MANUAL");
      // An ArrayList goes into the intent as a Serializable extra.
      intent.putExtra("CALL_NUMBER", numbers);

      activity.startActivity(intent);
      ViewUtils.logEvent(new AnalyticsEvent("CONTACT_DETAIL_OPTION", 1));
      return Unit.INSTANCE;
   }
}
