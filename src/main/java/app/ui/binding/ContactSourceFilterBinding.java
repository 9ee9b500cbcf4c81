/*
 * Wraps a RelativeLayout whose one required child is the source checkbox; bind finds it and passes
 * the root view as both rootLayout and checkBoxContainer, so those two fields are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

public final class ContactSourceFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox sourceCheckBox;

  @NonNull
  public final RelativeLayout checkBoxContainer;

  public ContactSourceFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox sourceCheckBox, @NonNull RelativeLayout checkBoxContainer) {
    this.rootLayout = rootView;
    this.sourceCheckBox = sourceCheckBox;
    this.checkBoxContainer = checkBoxContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContactSourceFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path with id still
    // naming the missing view.
    missingId: {
      id = R.id.filter_contact_source_checkbox;
      AppCompatCheckBox sourceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sourceCheckBox == null) {
        break missingId;
      }

      // The root is cast twice; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ContactSourceFilterBinding((RelativeLayout) rootView, sourceCheckBox, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
