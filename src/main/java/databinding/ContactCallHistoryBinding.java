package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.contact_call_history (a contact's call history, ContactCallHistory).
public final class ContactCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final RecyclerView callHistoryList;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final MaterialToolbar toolbar;

  private ContactCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewContainer,
      @NonNull RecyclerView callHistoryList, @NonNull ImageView contactImage, @NonNull TextView contactName,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.callHistoryList = callHistoryList;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.contact_call_history, null, false);
    int id;
    missingId: {
      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(root, id);
      if (adViewContainer == null) break missingId;
      id = R.id.call_history_list;
      RecyclerView callHistoryList = ViewBindings.findChildViewById(root, id);
      if (callHistoryList == null) break missingId;
      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(root, id);
      if (contactImage == null) break missingId;
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(root, id);
      if (contactName == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;
      return new ContactCallHistoryBinding((LinearLayout) root, adViewContainer, callHistoryList, contactImage,
          contactName, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
