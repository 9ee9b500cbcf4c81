/*
 * Inflates the classic call-button preview layout and wraps it in a binding that keeps the root
 * row and the notes chip. inflate looks up a fixed list of child ids one after another. The first
 * id that is not found stops the search and becomes an exception naming that id, so a binding is
 * only returned when every listed child is present. getRoot hands the root back to whatever hosts
 * the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassicCallButtonBinding implements ViewBinding {
  /**
   * Root of the inflated layout. inflate casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The child found under R.id.addNotes during inflate.
   */
  @NonNull
  public final Chip notesChip;

  public ClassicCallButtonBinding(@NonNull LinearLayout rootView, @NonNull Chip notesChip) {
    this.rootView = rootView;
    this.notesChip = notesChip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicCallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and without attaching, so the root's layout_
    // attributes are not applied until some parent adds it.
    View root = inflater.inflate(R.layout.classic_call_button_preview, null, false);

    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Each break jumps past the return to the throw below. For example, if addNotes is absent, id
    // is R.id.addNotes when the break runs, so the message names that entry.
    missingId: {
      id = R.id.addButton;
      LinearLayout addButton = ViewBindings.findChildViewById(root, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addNotes;
      Chip notesChip = ViewBindings.findChildViewById(root, id);
      if (notesChip == null) {
        break missingId;
      }

      id = R.id.audioBtnText;
      TextView audioBtnText = ViewBindings.findChildViewById(root, id);
      if (audioBtnText == null) {
        break missingId;
      }

      id = R.id.audioButton;
      LinearLayout audioButton = ViewBindings.findChildViewById(root, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.dialpadButton;
      LinearLayout dialpadButton = ViewBindings.findChildViewById(root, id);
      if (dialpadButton == null) {
        break missingId;
      }

      id = R.id.endButton;
      LinearLayout endButton = ViewBindings.findChildViewById(root, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.holdButton;
      LinearLayout holdButton = ViewBindings.findChildViewById(root, id);
      if (holdButton == null) {
        break missingId;
      }

      id = R.id.manageCalls;
      LinearLayout manageCalls = ViewBindings.findChildViewById(root, id);
      if (manageCalls == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      LinearLayout moreOptions = ViewBindings.findChildViewById(root, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.muteButton;
      LinearLayout muteButton = ViewBindings.findChildViewById(root, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.realMoreOption;
      ImageButton realMoreOption = ViewBindings.findChildViewById(root, id);
      if (realMoreOption == null) {
        break missingId;
      }

      id = R.id.showMoreOption;
      LinearLayout showMoreOption = ViewBindings.findChildViewById(root, id);
      if (showMoreOption == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above found a view.
      return new ClassicCallButtonBinding((LinearLayout) root, notesChip);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // point at the exact layout entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
