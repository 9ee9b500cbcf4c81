package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.activity_call_history (a number's call history, CallHistory).
public final class ActivityCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final MaterialButton addToContact;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final ImageView itemRecentsImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewContainer,
      @NonNull MaterialButton addToContact, @NonNull MaterialButton callBtn,
      @NonNull ImageView itemRecentsImage, @NonNull RecyclerView list, @NonNull MaterialButton message,
      @NonNull TextView name, @NonNull TextView number, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addToContact = addToContact;
    this.callBtn = callBtn;
    this.itemRecentsImage = itemRecentsImage;
    this.list = list;
    this.message = message;
    this.name = name;
    this.number = number;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) break missingId;
      id = R.id.add_to_contact;
      MaterialButton addToContact = ViewBindings.findChildViewById(rootView, id);
      if (addToContact == null) break missingId;
      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) break missingId;
      id = R.id.item_recents_image;
      ImageView itemRecentsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentsImage == null) break missingId;
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.message;
      MaterialButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new ActivityCallHistoryBinding((LinearLayout) rootView, adViewContainer, addToContact, callBtn,
          itemRecentsImage, list, message, name, number, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
