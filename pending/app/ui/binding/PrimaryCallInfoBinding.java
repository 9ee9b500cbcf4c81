/*
 * Wraps the inflated primary_call_info_preview layout so callers can reach its name view without
 * repeated lookups. inflate builds the layout detached from any parent and hands the result to
 * bind. bind walks a fixed list of child ids and throws at the first one not found; otherwise it
 * casts the root to LinearLayout and builds the binding, which holds the root and the name view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.incallui.Fragments.ResizingTextTextView;

public final class PrimaryCallInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ResizingTextTextView name;

  public PrimaryCallInfoBinding(@NonNull LinearLayout root, @NonNull ResizingTextTextView name) {
    this.root = root;
    this.name = name;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PrimaryCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes yield no LayoutParams until
    // the caller adds the view to a container.
    var root = inflater.inflate(R.layout.primary_call_info_preview, null, false);
    return bind(root);
  }

  @NonNull
  public static PrimaryCallInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id of the lookup that failed.
    int id_;
    // A break out of this labeled block skips the return and lands on the throw below; reaching
    // the return means every lookup succeeded.
    missingId: {
      id_ = R.id.callStateLabel;
      ResizingTextTextView callStateLabel = ViewBindings.findChildViewById(rootView, id_);
      if (callStateLabel == null) {
        break missingId;
      }

      id_ = R.id.call_status_view_stub;
      ViewStub callStatusViewStub = ViewBindings.findChildViewById(rootView, id_);
      if (callStatusViewStub == null) {
        break missingId;
      }

      id_ = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id_);
      if (label == null) {
        break missingId;
      }

      id_ = R.id.labelAndNumber;
      LinearLayout labelAndNumber = ViewBindings.findChildViewById(rootView, id_);
      if (labelAndNumber == null) {
        break missingId;
      }

      id_ = R.id.name;
      ResizingTextTextView name = ViewBindings.findChildViewById(rootView, id_);
      if (name == null) {
        break missingId;
      }

      id_ = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id_);
      if (phoneNumber == null) {
        break missingId;
      }

      id_ = R.id.photoSmall;
      ImageView photoSmall = ViewBindings.findChildViewById(rootView, id_);
      if (photoSmall == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the first seven ids were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id_ = R.id.simImage;
      ImageView simImage = ViewBindings.findChildViewById(rootView, id_);
      if (simImage == null) {
        break missingId;
      }

      id_ = R.id.simInfo;
      LinearLayout simInfo = ViewBindings.findChildViewById(rootView, id_);
      if (simInfo == null) {
        break missingId;
      }

      id_ = R.id.simLabel;
      TextView simLabel = ViewBindings.findChildViewById(rootView, id_);
      if (simLabel == null) {
        break missingId;
      }

      id_ = R.id.work_info;
      TextView workInfo = ViewBindings.findChildViewById(rootView, id_);
      if (workInfo == null) {
        break missingId;
      }

      return new PrimaryCallInfoBinding(rootLayout, name);
    }
    // getResourceName turns the id into its package:type/entry form; for example, a missing label
    // view gives a message ending in id/label.
    String missingId_ = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
