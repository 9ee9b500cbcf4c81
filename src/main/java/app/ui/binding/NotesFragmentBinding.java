package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.fragment_notes (the notes tab).
public final class NotesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final NativeAdBinding placeholder;

  @NonNull
  public final IssueCardBinding permissionCard;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton addNewNote;

  private NotesFragmentBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding toolbarBinding,
      @NonNull NativeAdBinding placeholder, @NonNull IssueCardBinding permissionCard,
      @NonNull RecyclerView list, @NonNull FloatingActionButton addNewNote) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.placeholder = placeholder;
    this.permissionCard = permissionCard;
    this.list = list;
    this.addNewNote = addNewNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) break missingId;
      NativeAdBinding placeholderBinding = NativeAdBinding.bind(placeholder);
      id = R.id.permission_card;
      View permissionCard = ViewBindings.findChildViewById(rootView, id);
      if (permissionCard == null) break missingId;
      IssueCardBinding permissionCardBinding = IssueCardBinding.bind(permissionCard);
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.add_new_note;
      FloatingActionButton addNewNote = ViewBindings.findChildViewById(rootView, id);
      if (addNewNote == null) break missingId;
      return new NotesFragmentBinding((FrameLayout) rootView, toolbarBinding, placeholderBinding,
          permissionCardBinding, list, addNewNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
