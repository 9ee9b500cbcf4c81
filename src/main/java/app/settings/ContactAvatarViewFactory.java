/*
 * Builds the contact-avatar screen's view binding. invoke inflates the layout detached from any
 * parent, then looks up each required child by ID from the root in a fixed order. Each lookup is
 * nested under the previous null check, so the first missing view stops the chain; n2 still holds
 * that view's ID, and the shared throw names it. When all views are found, the toolbar include is
 * bound and the views are passed to a ContactAvatarActivityBinding.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity;

import app.ui.binding.ContactAvatarActivityBinding;
import app.ui.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class ContactAvatarViewFactory implements Function0<ContactAvatarActivityBinding> {
  public final ContactAvatarActivity activity;

  @Override
public final ContactAvatarActivityBinding invoke(){
    int n = ContactAvatarActivity.defaultIndex;
    View view = this.activity.getLayoutInflater().inflate(R.layout.activity_contact_avatar, null, false);
    String str = "Missing required view with ID: ";
    int n2 = R.id.adViewContainer;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, n2);
    if (linearLayout != null) {
      n2 = R.id.hintText;
      TextView textView = (TextView)ViewBindings.findChildViewById(view, n2);
      if (textView != null) {
        n2 = R.id.list;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, n2);
        if (recyclerView != null) {
          n2 = R.id.previewLayoutContainer;
          LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, n2);
          if (linearLayout2 != null) {
            n2 = R.id.tintInsideImageView;
            ShapeableImageView tintInsideImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, n2);
            if (tintInsideImageView != null) {
              n2 = R.id.tl;
              View view2 = ViewBindings.findChildViewById(view, n2);
              if (view2 != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(view2);
                // The root must be a LinearLayout, or this cast throws ClassCastException even
                // though every lookup succeeded.
                app.ui.binding.ContactAvatarActivityBinding contactAvatarActivityBinding = new app.ui.binding.ContactAvatarActivityBinding((LinearLayout)view, linearLayout, recyclerView, linearLayout2, tintInsideImageView, toolbarBinding);
                return contactAvatarActivityBinding;
              }
            }
          }
        }
      }
    }
    // For example, if the list RecyclerView is missing, n2 equals R.id.list and the message is the
    // fixed prefix followed by that ID's full resource name.
    String str2 = str + view.getResources().getResourceName(n2);
    throw new NullPointerException(str2);
  }

  public ContactAvatarViewFactory(ContactAvatarActivity i) {
    this.activity = i;
  }
}
