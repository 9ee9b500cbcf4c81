package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.activity_contact_detail (a contact's details, ContactDetailActivity).
public final class ActivityContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callLogsSection;

  @NonNull
  public final RecyclerView callLogsRecycler;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout numbers;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topView;

  private ActivityContactDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callLogsSection,
      @NonNull RecyclerView callLogsRecycler, @NonNull TextView contactName, @NonNull ImageView contactPhoto,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout numbers, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.callLogsSection = callLogsSection;
    this.callLogsRecycler = callLogsRecycler;
    this.contactName = contactName;
    this.contactPhoto = contactPhoto;
    this.nestedScrollView = nestedScrollView;
    this.numbers = numbers;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_logs_section;
      LinearLayout callLogsSection = ViewBindings.findChildViewById(rootView, id);
      if (callLogsSection == null) break missingId;
      id = R.id.call_logs_recycler;
      RecyclerView callLogsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callLogsRecycler == null) break missingId;
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) break missingId;
      id = R.id.contact_photo;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) break missingId;
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) break missingId;
      id = R.id.numbers;
      LinearLayout numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) break missingId;
      return new ActivityContactDetailBinding((LinearLayout) rootView, callLogsSection, callLogsRecycler,
          contactName, contactPhoto, nestedScrollView, numbers, toolbar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
