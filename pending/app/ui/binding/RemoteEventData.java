/*
 * Holds either five views or the five parts of a Firestore remote event in the same five Object
 * fields, and kind records which constructor filled them. getRoot treats the first field as the
 * layout root, and toString prints the event form or falls back to Object's default for views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.Map;
import java.util.Set;

public final class RemoteEventData implements ViewBinding {
  // 0 when the fields hold views, 1 when they hold remote event data
  public final int kind;
  /**
   * Typed Object so one instance can carry views or event data; readers must check kind before
   * casting any field.
   */
  public final Object snapshotVersion;
  public final Object targetChanges;
  public final Object targetMismatches;
  public final Object documentUpdates;
  public final Object resolvedLimboDocuments;

  /**
   * In this form targetMismatches gets the checkbox and targetChanges the second layout, unlike
   * the parameter order.
   */
  public RemoteEventData(LinearLayout snapshotVersion, AppCompatCheckBox targetMismatches, ImageView documentUpdates, LinearLayout targetChanges, TextView resolvedLimboDocuments) {
    kind = 0;
    this.snapshotVersion = snapshotVersion;
    this.targetMismatches = targetMismatches;
    this.documentUpdates = documentUpdates;
    this.targetChanges = targetChanges;
    this.resolvedLimboDocuments = resolvedLimboDocuments;
  }

  public RemoteEventData(SnapshotVersion snapshotVersion, Map targetChanges, Map targetMismatches, Map documentUpdates, Set resolvedLimboDocuments) {
    kind = 1;
    this.snapshotVersion = snapshotVersion;
    this.targetChanges = targetChanges;
    this.targetMismatches = targetMismatches;
    this.documentUpdates = documentUpdates;
    this.resolvedLimboDocuments = resolvedLimboDocuments;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Valid only when kind is 0; for kind 1 this field holds a SnapshotVersion and the cast throws
    // ClassCastException.
    return (LinearLayout) snapshotVersion;
  }

  @NonNull
  @Override
  public String toString() {
    switch (kind) {
      case 1: return "RemoteEvent{snapshotVersion=" + (SnapshotVersion) snapshotVersion + ", targetChanges=" + (Map) targetChanges + ", targetMismatches=" + (Map) targetMismatches + ", documentUpdates=" + (Map) documentUpdates + ", resolvedLimboDocuments=" + (Set) resolvedLimboDocuments + "}";
      default: return super.toString();
    }
  }
}
