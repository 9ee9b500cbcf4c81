package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.zenvovo.phoneapp.R;
import databinding.EmptyViewBinding;

// The contacts tab (R.layout.fragment_contacts): the multi-select bar, the list and the empty view.
public final class ContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding3 selectionBar;

  @NonNull
  public final FastScrollRecyclerView contactsList;

  @NonNull
  public final EmptyViewBinding emptyView;

  private ContactsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding3 selectionBar,
      @NonNull FastScrollRecyclerView contactsList, @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.selectionBar = selectionBar;
    this.contactsList = contactsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selection_bar;
      View selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }
      ToolbarBinding3 selectionBarBinding = ToolbarBinding3.bind(selectionBar);

      id = R.id.contacts_list;
      FastScrollRecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);

      return new ContactsFragmentBinding((CoordinatorLayout) rootView, selectionBarBinding, contactsList,
          emptyViewBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
