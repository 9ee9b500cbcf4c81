/*
 * Binds one of two layouts, chosen by the constructor: bind builds the LinearLayout-rooted variant
 * 1, while the other constructor builds a RelativeLayout-rooted variant 0 that stores its views in
 * the same shared fields. bind finds the issue_card child, builds an IssueItemBinding from that
 * child's icon, message and title, and then requires issue_count and a MaterialButton id under the
 * root. A missing view inside the card and a missing view under the root are reported by separate
 * throws, each naming the id.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenvovo.phoneapp.R;

import databinding.IssueItemBinding;

public final class IssueCardBinding implements ViewBinding {
  /**
   * Set only by the constructors: 0 for the RelativeLayout one and 1 for the LinearLayout one.
   */
  public final int layoutVariant;
  @NonNull
  public final ViewGroup root;
  /**
   * Typed as Object because the constructors store different types, an IssueItemBinding for
   * variant 1 and a MaterialButton for variant 0; callers must cast according to the variant.
   */
  public final Object issueCard;

  @NonNull
  public static IssueCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issue_card;
      View iconValue = ViewBindings.findChildViewById(rootView, id);
      if (iconValue != null) {
        // The card's children are looked up inside iconValue, not rootView, using ids from the
        // library's R class rather than the app's.
        int cardId = com.karumi.dexter.R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(iconValue, cardId);
        if (icon != null) {
          cardId = com.karumi.dexter.R.id.message;
          TextView message = ViewBindings.findChildViewById(iconValue, cardId);
          if (message != null) {
            cardId = com.karumi.dexter.R.id.title;
            TextView title = ViewBindings.findChildViewById(iconValue, cardId);
            if (title != null) {
              IssueItemBinding issueCard = new IssueItemBinding((MaterialCardView) iconValue, icon,
                  message, title);
              id = R.id.issue_count;
              TextView issueCount = ViewBindings.findChildViewById(rootView, id);
              if (issueCount != null) {
                id = R.id.issue_fix_button;
                MaterialButton issueFixButton = ViewBindings.findChildViewById(rootView, id);
                if (issueFixButton != null) {
                  // The root is passed twice, as both root and content.
                  LinearLayout content = (LinearLayout) rootView;
                  return new IssueCardBinding((LinearLayout) rootView, issueCard, issueCount, issueFixButton,
                      content);
                }
              }
              // Reached when the issue_count or button lookup fails; id names whichever failed,
              // and the outer throw reports it.
              break missingId;
            }
          }
        }
        // Only a missing icon, message or title reaches here; cardId holds the failing one, and
        // its name is resolved through the card's resources.
        String missingCardId = iconValue.getResources().getResourceName(cardId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingCardId));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public IssueCardBinding(@NonNull LinearLayout rootView, @NonNull  IssueItemBinding issueCard, @NonNull TextView issueCount, @NonNull MaterialButton issueFixButton, @NonNull LinearLayout content) {
    this.layoutVariant = 1;
        this.root = rootView;
        this.issueCard = issueCard;
        this.issueCount = issueCount;
        this.issueFixButton = issueFixButton;
        this.content = content;
    }


  /**
   * A TextView for variant 1 and a RadioGroup for variant 0, hence the common View type.
   */
  @NonNull
  public final View issueCount;

  @NonNull
  public final MaterialButton issueFixButton;

  /**
   * Object for the same reason as issueCard: the root LinearLayout for variant 1, a
   * ToolbarBinding3 for variant 0.
   */
  @NonNull
  public final Object content;

  // Two layouts share this class; the variant decides the type of the root view.
  @NonNull
  @Override
  public View getRoot() {
    switch (this.layoutVariant) {
      case 0:
        return (RelativeLayout) this.root;
      default:
        return (LinearLayout) this.root;
    }
  }

  /**
   * Variant 0 reuses the shared fields: btnApply goes to issueFixButton, rgSort to issueCount,
   * btnCancel to issueCard and toolbar to content.
   */
  public IssueCardBinding(@NonNull RelativeLayout root_, @NonNull MaterialButton btnApply, @NonNull RadioGroup rgSort, @NonNull MaterialButton btnCancel, @NonNull ToolbarBinding3 toolbar) {
    this.layoutVariant = 0;
    this.root = root_;
    this.issueFixButton = btnApply;
    this.issueCount = rgSort;
    this.issueCard = btnCancel;
    this.content = toolbar;
  }
}
