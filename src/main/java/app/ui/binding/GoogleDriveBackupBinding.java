/*
 * Inflates the backup screen and collects its buttons, texts, layouts, progress bar and a nested
 * toolbar binding into one holder. inflate resolves each id under the new root and passes the
 * results to the constructor in parameter order, so changing the layout or adding a field means
 * changing both places. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvovo.phoneapp.R;

public final class GoogleDriveBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * A Material LinearProgressIndicator, held as its own type rather than as a plain View.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * A nested binding built by ToolbarBinding3.bind from the view found under R.id.tl.
   */
  @NonNull
  public final ToolbarBinding3 includedBar;

  /**
   * leftLayout and rightLayout come near the end of the constructor, after includedBar and before
   * summaryText.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView summaryText;

  /**
   * Seven TextView and three MaterialButton parameters share types, so an argument in the wrong
   * slot compiles and binds the wrong view. inflate relies on exactly this order.
   */
  public GoogleDriveBackupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull TextView titleText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull LinearLayout actionsLayout,
      @NonNull TextView statusText, @NonNull LinearLayout statusLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressText,
      @NonNull MaterialButton secondaryButton, @NonNull TextView footerText,
      @NonNull MaterialButton tertiaryButton, @NonNull ToolbarBinding3 includedBar,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.actionsLayout = actionsLayout;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.tertiaryButton = tertiaryButton;
    this.includedBar = includedBar;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleDriveBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes take effect only once it is
    // attached. The cast requires a LinearLayout top element.
    View root = inflater.inflate(R.layout.activity_google_drive_backup, null, false);
    // findChildViewById searches the root's descendants and returns null for an id it cannot find.
    // Its return type is inferred from each parameter, so a view of another class in any slot
    // fails with ClassCastException.
    return new GoogleDriveBackupBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.primaryButton),
        ViewBindings.findChildViewById(root, R.id.titleText), ViewBindings.findChildViewById(root, R.id.detailsLayout),
        ViewBindings.findChildViewById(root, R.id.valueText), ViewBindings.findChildViewById(root, R.id.labelText),
        ViewBindings.findChildViewById(root, R.id.actionsLayout), ViewBindings.findChildViewById(root, R.id.statusText),
        ViewBindings.findChildViewById(root, R.id.statusLayout), ViewBindings.findChildViewById(root, R.id.progressBar),
        ViewBindings.findChildViewById(root, R.id.progressText), ViewBindings.findChildViewById(root, R.id.secondaryButton),
        ViewBindings.findChildViewById(root, R.id.footerText), ViewBindings.findChildViewById(root, R.id.tertiaryButton),
        ToolbarBinding3.bind(ViewBindings.findChildViewById(root, R.id.tl)), ViewBindings.findChildViewById(root, R.id.leftLayout),
        ViewBindings.findChildViewById(root, R.id.rightLayout), ViewBindings.findChildViewById(root, R.id.summaryText));
  }
}
