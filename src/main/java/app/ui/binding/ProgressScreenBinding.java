/*
 * Binds a RelativeLayout-rooted screen holding contact details, a call-again button, three action
 * entries, a hint and a progress indicator. bind casts the root and calls the private constructor,
 * which fills every field through find. find throws a NullPointerException naming the first id not
 * found, so a returned binding has all twenty child fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zenvovo.phoneapp.R;

/** View binding of {@code progress_screen.xml}: the call summary shown after a call (AfterCallFragment). */
public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView contactBadge;

  @NonNull
  public final TextView durationChip;

  @NonNull
  public final View callAgainButton;

  @NonNull
  public final ImageView callAgainIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View actionOne;

  @NonNull
  public final ImageView actionOneIcon;

  @NonNull
  public final TextView actionOneTitle;

  @NonNull
  public final View actionTwo;

  @NonNull
  public final ImageView actionTwoIcon;

  @NonNull
  public final TextView actionTwoTitle;

  @NonNull
  public final View actionThree;

  @NonNull
  public final ImageView actionThreeIcon;

  @NonNull
  public final TextView actionThreeTitle;

  @NonNull
  public final TextView afterCallOptionsHint;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ImageView actionIcon2;

  /**
   * Private, so bind is the only way in; the order of the find calls decides which missing id is
   * reported when several are absent.
   */
  private ProgressScreenBinding(@NonNull RelativeLayout root) {
    this.root = root;
    this.avatarImage = find(root, R.id.avatarImage);
    this.contactName = find(root, R.id.contactName);
    this.contactNumber = find(root, R.id.contactNumber);
    this.contactBadge = find(root, R.id.contactBadge);
    this.durationChip = find(root, R.id.durationChip);
    this.callAgainButton = find(root, R.id.callAgainButton);
    this.callAgainIcon = find(root, R.id.callAgainIcon);
    this.closeButton = find(root, R.id.closeButton);
    this.actionOne = find(root, R.id.actionOne);
    this.actionOneIcon = find(root, R.id.actionOneIcon);
    this.actionOneTitle = find(root, R.id.actionOneTitle);
    this.actionTwo = find(root, R.id.actionTwo);
    this.actionTwoIcon = find(root, R.id.actionTwoIcon);
    this.actionTwoTitle = find(root, R.id.actionTwoTitle);
    this.actionThree = find(root, R.id.actionThree);
    this.actionThreeIcon = find(root, R.id.actionThreeIcon);
    this.actionThreeTitle = find(root, R.id.actionThreeTitle);
    this.afterCallOptionsHint = find(root, R.id.afterCallOptionsHint);
    this.progress = find(root, R.id.progress);
    this.actionIcon2 = find(root, R.id.actionIcon2);
  }

  /**
   * The cast to T is unchecked and erased, so a view of the wrong type fails with
   * ClassCastException at the field assignment in the constructor, not here.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    // getResourceName yields the full package:type/entry name for the message.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return (T) view;
  }

  @NonNull
  public static ProgressScreenBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails this cast before any child is looked up.
    return new ProgressScreenBinding((RelativeLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
